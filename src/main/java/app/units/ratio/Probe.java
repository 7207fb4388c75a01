/*
 * Declares an abstract class with three methods, verify, check and inspect, each of which returns
 * null whatever its arguments. verify is final, so subclasses can override only check and inspect.
 */
package app.units.ratio;

import java.security.DomainLoadStoreParameter;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;

abstract class Probe {
  final KeyManagementException verify(System system, ClassCastException castError, DomainLoadStoreParameter parameter, Character character) {
    return null;
  }

  strictfp InvalidKeyException check(Character character, StackOverflowError overflowError, EnumConstantNotPresentException enumError, NoSuchMethodException methodError) {
    return null;
  }

  protected UnknownError inspect(NoSuchFieldError fieldError, ClassLoader loader, CharSequence sequence) {
    return null;
  }
}
