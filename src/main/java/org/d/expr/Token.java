/*
 * Token with a type, start and end indices, and flags that are fixed at construction; value, text
 * and count are set later through setters that return this for chaining.
 */
package org.d.expr;

import java.io.DataOutputStream;

class Token
{
  static final int TYPE_NUMBER = 1;
  static final int TYPE_TEXT_QUOTED = 2;
  static final int TYPE_CALL = 3;
  static final int TYPE_TEXT = 4;
  final int type;
  final int start;
  final int end;
  double value;
  String text = null;
  final byte flags;
  int count;
  int arity;
  private DataOutputStream stream;
  
  Token(int aType, int beginIndex, int endIndex, int aFlags)
  {
    this.type = aType;
    this.start = beginIndex;
    this.end = endIndex;
    // The cast to byte keeps only the low eight bits of aFlags.
    this.flags = ((byte)aFlags);
    // Type 11 starts with arity 1, and every other type starts at -3.
    this.arity = (aType == 11 ? 1 : -3);
  }
  
  Token setValue(double value)
  {
    this.value = value;
    return this;
  }
  
  Token setCount(int aCount)
  {
    this.count = aCount;
    return this;
  }
  
  Token setText(String sText)
  {
    this.text = sText;
    return this;
  }
  
  /**
   * True only when text is non-null, non-empty and ends with a single quote; the first character
   * is not checked.
   */
  public boolean isQuoted()
  {
    if (this.text == null) {
      return false;
    }
    int length = this.text.length();
    if (length > 0) {
      return this.text.charAt(length - 1) == '\'';
    }
    return false;
  }
  
  protected Throwable throwable()
  {
    return null;
  }
  
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    // Type 9 prints the numeric value, 11 prints the text followed by the arity in parentheses, as
    // in f(2), 10 returns the text as it is (which may be null), and any other type prints its
    // type number.
    switch (this.type)
    {
    case 9: 
      sb.append("");
      sb.append(this.value);
      break;
    case 11: 
      sb.append(this.text);
      sb.append('(');
      sb.append(this.arity);
      sb.append(')');
      break;
    case 10: 
      return this.text;
    default: 
      sb.append("");
      sb.append(this.type);
    }
    return sb.toString();
  }
}
