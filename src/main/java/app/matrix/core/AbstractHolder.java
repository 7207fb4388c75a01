/*
 * Abstract, package-private base that keeps a volatile Guard, a public Clock and a private
 * NoSuchFieldError. It declares a synchronized element lookup and a strictfp month resolver for
 * subclasses to inherit.
 */
package app.matrix.core;

import app.ui.ConstantsFragment;
import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;
import java.security.Guard;
import java.security.Permissions;
import java.time.Clock;
import java.time.Month;

@SuppressWarnings("all")
abstract class AbstractHolder {

  /**
   * Volatile, so a guard written by one thread is visible to other threads without locking.
   */
  volatile Guard guard;

  public Clock clock;

  private NoSuchFieldError failure;

  synchronized ConstantsFragment lookupElement(BufferOverflowException overflow,
      MappedByteBuffer buffer,
      Compiler compiler,
      ReflectiveOperationException reflectionError) {
    return null;
  }

  strictfp Month resolveMonth(Readable source,
      Permissions permissions) {
    return null;
  }
}
