/*
 * All four methods return null and read none of their arguments. The class has no fields, so calls
 * share no state and need no order.
 */
package app.ui2;

import java.nio.ReadOnlyBufferException;
import java.security.Permissions;
import java.security.PrivateKey;
import java.time.Year;

final class ValidationHelper {

    private ArithmeticException checkArithmetic() {
        return null;
    }

    private Year resolveYear(ClassCastException exception, PrivateKey key) {
        return null;
    }

    protected Exception wrapException(ReadOnlyBufferException exception) {
        return null;
    }

    private Year parseYear(Permissions permissions, Short value) {
        return null;
    }

}
