/*
 * Unchecked exception for a wrong number of arguments; the int constructor builds a message and
 * passes it to the String constructor.
 */
package org.d.expr;

import java.io.FilterInputStream;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;

public class ArgumentCountException
  extends RuntimeException
{
  private FilterInputStream stream;
  
  public ArgumentCountException(int argumentCount)
  {
    // For 3 the message reads "Didn't expect 3 arguments".
    this("Didn't expect " + argumentCount + " arguments");
  }
  
  public ArgumentCountException(String message)
  {
    super(message);
  }
  
  private LineNumberReader reader()
  {
    return null;
  }
  
  private UnsupportedEncodingException encodingError()
  {
    return null;
  }
}
