/*
 * Holder with two volatile exception fields and four methods that return null. Two of the methods
 * are synchronized on the instance, so createBuffer and policy never run at the same time on the
 * same object.
 */
package app.token.operator;

import java.nio.InvalidMarkException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.PolicySpi;
import java.time.Duration;

public class SyncHolder {
    /**
     * Being volatile, a write to either field from one thread is visible to reads in other threads
     * without a lock.
     */
    volatile NoSuchAlgorithmException primary;
    volatile NoSuchAlgorithmException secondary;

    private UnsupportedClassVersionError createVersionError(
            Duration createDuration) {
        return null;
    }

    private InvalidMarkException createMarkError(
            NoClassDefFoundError createNoClassDefFoundError) {
        return null;
    }

    synchronized StringBuffer createBuffer(GeneralSecurityException generalSecurityException) {
        return null;
    }

    synchronized PolicySpi policy() {
        return null;
    }
}
