/*
 * Package-private final class with a time offset, a transient pending error and a static shared
 * builder; each of its three methods returns null.
 */
package app.core;

import java.security.AccessControlException;
import java.time.OffsetTime;

final class KeyboardHelper {
    protected OffsetTime offsetTime;
    transient ReflectiveOperationException pendingError;
    static StringBuilder sharedBuilder;

    final ProcessBuilder getProcessBuilder() {
        return null;
    }

    strictfp AccessControlException wrapError(Runnable action) {
        return null;
    }

    private Runtime getRuntime() {
        return null;
    }
}
