/*
 * Holds one private Cloneable reference and three methods that return null for any arguments. None
 * of them reads the field or another method's result, so calls need no order and share no state.
 */
package app.ui.display;

import app.matrix2.ExprList;
import app.matrix2.Matrix2;

import java.security.AuthProvider;
import java.security.GuardedObject;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.time.OffsetDateTime;

public class ProviderHolder {

  private Cloneable cachedItem;

  public IllegalArgumentException lookupError(Double value, AuthProvider provider, Iterable iterable) {
    return null;
  }

  strictfp PrivateKey loadKey(Matrix2 outputStream,
                                 OffsetDateTime currentTime,
                                 Short backgroundId) {
    return null;
  }

  static ExprList findCachedEntry(AbstractMethodError error, PublicKey reqWidth, GuardedObject reqHeight, UnrecoverableEntryException perfClass) {
    return null;
  }
}
