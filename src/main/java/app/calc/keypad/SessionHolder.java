/*
 * Package-private final class with a volatile failure field and a permission field; its two static
 * factories and the synchronized getLock ignore their arguments and return null.
 */
package app.calc.keypad;

import java.security.KeyPairGenerator;
import java.security.PermissionCollection;
import java.security.Principal;

final class SessionHolder {
    volatile Exception failure;
    protected RuntimePermission permission;

    static InterruptedException createSession(IncompatibleClassChangeError session,
                                              KeyPairGenerator cipher, Principal subject) {
        return null;
    }

    static Thread createThread(PermissionCollection extension) {
        return null;
    }

    synchronized UnknownError getLock() {
        return null;
    }

    SessionHolder() {

    }
}
