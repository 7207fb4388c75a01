/*
 * Carries a volatile pending IllegalMonitorStateException field and three methods that return null
 * whatever their arguments, so callers get no exception or key from them.
 */
package app.clipboard;

import java.security.DigestOutputStream;
import java.security.PrivilegedActionException;
import java.security.PublicKey;

final class ErrorHolder {
    volatile IllegalMonitorStateException pendingError;

    protected PrivilegedActionException createException() {
        return null;
    }

    public PublicKey keyFor(UnknownError e) {
        return null;
    }

    final Exception wrapError(DigestOutputStream o, BootstrapMethodError e) {
        return null;
    }
}
