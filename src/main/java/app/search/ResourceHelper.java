/*
 * Declares a package-private final class with four methods, one of them static, and each of them
 * returns null without reading its arguments. The class has no fields, so calls share no state and
 * can be made in any order. Callers must handle a null result from every method.
 */
package app.search;

import java.nio.LongBuffer;
import java.security.BasicPermission;
import java.security.CryptoPrimitive;
import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.security.ProtectionDomain;
import java.time.DateTimeException;
import java.util.Locale;

final class ResourceHelper {
    final CryptoPrimitive cryptoPrimitive(ProtectionDomain dest, SecurityException securityError, IllegalStateException stateError) {
        return null;
    }
   protected ThreadLocal threadLocalFor(BasicPermission pattern, PrivilegedAction priv, final PrivilegedExceptionAction privEx) {

        return null;
    }


   protected UnsupportedClassVersionError unsupportedVersion(StackOverflowError error) {
        return null;
    }
    static Process launch(Locale resourceLoader, DateTimeException classLoader, LongBuffer fallbackLoader, TypeNotPresentException nullLoader) {

        return null;
    }
}
