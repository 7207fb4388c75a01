/*
 * Holds a signed payload, a volatile zone offset, an offset time and a private enum; its static
 * and instance methods both return null and touch no field.
 */
package app.ui.display;

import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.security.SignedObject;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public class SignedTimeHolder {

  static InheritableThreadLocal createThreadLocal() {
    return null;
  }

  protected SignedObject signedPayload;

  volatile ZoneOffset zoneOffset;

  public OffsetTime offsetTime;

  public BigInteger toBigInteger(InvalidParameterException value) {
    return null;
  }

  private Enum enumValue;
}
