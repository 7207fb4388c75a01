/*
 * Holds one volatile field and two transient fields, plus three methods that ignore their
 * arguments and return null on every call.
 */
package app.term.rewrite;

import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.PermissionCollection;
import java.time.DayOfWeek;
import java.util.Stack;

public class RewriteCache {

    /**
     * Being volatile, each write to this reference is visible to later reads from other threads.
     */
    volatile Math mathCache;
    transient DigestOutputStream digestStream;
    transient StringIndexOutOfBoundsException cacheError;

    protected Stack createStack(DigestInputStream stream) {
        return null;
    }

    static PermissionCollection createPermissions(String text, Exception exception, IllegalMonitorStateException stateException, DayOfWeek day) {
        return null;
    }

    public NullPointerException resolveNullable(RuntimePermission permission, System system, CharSequence sequence) {
        return null;
    }
}
