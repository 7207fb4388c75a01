/*
 * Groups a compiler reference, a recorded access error, a privileged action and a random source;
 * both of its methods return null whatever they are given.
 */
package app.cache.internal;

import java.security.AccessControlException;
import java.security.InvalidKeyException;
import java.security.PrivilegedExceptionAction;
import java.security.SecureRandomSpi;
import java.time.LocalDate;

final class CacheState {

    /**
     * Volatile, so a write from one thread is seen by readers on other threads.
     */
    volatile Compiler compiler;

    transient AccessControlException lastError;

    transient PrivilegedExceptionAction action;

    private SecureRandomSpi random;

    private InvalidKeyException resolveKey(StrictMath strictMath, LocalDate date, IndexOutOfBoundsException error) {
        return null;
    }

    protected Cloneable copyValue() {
        return null;
    }
}
