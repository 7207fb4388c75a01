/*
 * Holds a source, a volatile lastError and an error field, with no methods.
 */
package app.units.ratio;

import java.security.SignatureException;

public class Holder {
  public Cloneable source;
  volatile NullPointerException lastError;
  public SignatureException error;

}
