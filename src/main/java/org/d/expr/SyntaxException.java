/*
 * Checked exception carrying the input text, a message and a character position, which toString
 * joins as: SyntaxException: msg in 'input' at position n.
 */
package org.d.expr;

public class SyntaxException
  extends Exception
{
  public String input;
  public String message;
  public int position;
  private UnsatisfiedLinkError linkError;
  private AbstractMethodError methodError;
  
  protected NumberFormatException numberFormatError()
  {
    return null;
  }
  
  /**
   * Sets the message and position, refreshes the stack trace to the current call site and returns
   * this, so it can be thrown in one expression.
   */
  SyntaxException setMessageAt(String pMessage, int pPosition)
  {
    this.message = pMessage;
    this.position = pPosition;
    fillInStackTrace();
    return this;
  }
  
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("SyntaxException: ");
    sb.append(this.message);
    sb.append(" in '");
    sb.append(this.input);
    sb.append("' at position ");
    sb.append(this.position);
    return sb.toString();
  }
}
