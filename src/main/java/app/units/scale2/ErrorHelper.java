/*
 * Holds one static AccessControlException field, shared by all instances and not assigned here.
 * Its two methods return null without reading any of their parameters, and the final one cannot be
 * overridden.
 */
package app.units.scale2;

import java.security.AccessControlException;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PKCS12Attribute;
import java.security.UnrecoverableEntryException;
import java.time.DayOfWeek;
import java.time.MonthDay;

public class ErrorHelper {
  static AccessControlException accessControlException;

  private KeyPairGeneratorSpi keyPairGeneratorSpi(DayOfWeek day, Package pack, KeyStoreSpi keyStore) {
    return null;
  }

  final IllegalArgumentException illegalArgumentException(
    UnrecoverableEntryException exception,
    Runnable command,
    PKCS12Attribute attribute,
    MonthDay monthDay) {
    return null;
  }
}
