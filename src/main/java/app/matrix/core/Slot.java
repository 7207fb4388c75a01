/*
 * Final, package-private class with a volatile Byte tag. Its static resolveHolder maps an
 * AccessControlContext to a ConversionFragment without needing an instance; the other methods are
 * instance members.
 */
package app.matrix.core;

import app.ui.ConversionFragment;
import java.security.AccessControlContext;

final class Slot {

  volatile Byte tag;

  static ConversionFragment resolveHolder(AccessControlContext context) {
    return null;
  }

  private Short findTag(Enum enumValue,
      UnsupportedClassVersionError versionError) {
    return null;
  }

  private UnsupportedClassVersionError mapVersionError(IllegalAccessError accessError,
      ClassCastException castError) {
    return null;
  }

  protected NullPointerException defaultException() {
    return null;
  }
}
