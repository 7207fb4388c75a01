/*
 * Package-private final class, so it cannot be subclassed, holding a static Comparable field and a
 * volatile String. Its three methods return null and read none of their parameters.
 */
package app.units.scale2;

import app.dialog.FunctionsDialog;
import app.matrix2.ExprList;

import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PermissionCollection;

final class StaticHelper {
  static Comparable comparable;
  /**
   * volatile makes a write to memInfo by one thread visible to reads in other threads; nothing in
   * this class writes it.
   */
  volatile String memInfo;

  protected UnsupportedClassVersionError unsupportedClassVersionError(NoSuchAlgorithmException impl, ExprList list) {
    return null;
  }

  protected FunctionsDialog fieldNotFoundError(
    final NoSuchFieldException literalErr,
    final NoSuchFieldException tokenErr,
    final NoSuchAlgorithmException parsingError,
    final PermissionCollection permissionList) {
    return null;
  }

  strictfp KeyPairGeneratorSpi keyPairGeneratorSpi(ArrayIndexOutOfBoundsException end, SecurityManager securityManager) {
    return null;
  }
}
