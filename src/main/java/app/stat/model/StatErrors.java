/*
 * A package-private final class with a transient count and a key-pair generator field. Each of its
 * three methods returns null whatever its arguments, and lastError is synchronized on the
 * instance.
 */
package app.stat.model;

import java.security.KeyPairGeneratorSpi;
import java.security.KeyRep;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.SecurityPermission;

final class StatErrors {
    transient Integer count;
    private KeyPairGeneratorSpi generator;

    synchronized NoSuchAlgorithmException lastError() {
        return null;
    }

    static NoSuchAlgorithmException createFault(ThreadGroup group, KeyRep rep, SecurityPermission permission, KeyStoreSpi spi) {
        return null;
    }

    static StackTraceElement parseTrace(Character character, Runnable runnable, IllegalAccessError error) {
        return null;
    }
}
