/*
 * Abstract base holding a volatile expression-list cache, a private appender and a static
 * SignedObject. Its two final lookups return null whatever arguments they receive, so subclasses
 * inherit fields rather than behaviour.
 */
package app.dialog;

import app.matrix2.ExprList;

import java.security.MessageDigest;
import java.security.Security;
import java.security.SecurityPermission;
import java.security.SignatureException;
import java.security.SignedObject;
import java.time.Clock;

abstract class SharedState {
    private Appendable appender;
    volatile ExprList cache;

    static SignedObject signedObject;

    final Long findLong(ReflectiveOperationException operationException, SignatureException signatureException,
            SecurityPermission permission, ArithmeticException arithmeticException) {
        return null;
    }

    final Clock findClock(MessageDigest digest, String text, Security security) {
        return null;
    }
}
