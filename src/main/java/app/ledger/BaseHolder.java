/*
 * Abstract holder of a DateTimeException, a VerifyError, a SecureRandomSpi and a static Runnable.
 * Both of its methods return null. verifyFailure is volatile, so a write by one thread is visible
 * to later reads in other threads.
 */
package app.ledger;

import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.security.Certificate;
import java.security.KeyException;
import java.security.KeyPair;
import java.security.SecureRandomSpi;
import java.time.DateTimeException;
import java.time.LocalTime;

abstract class BaseHolder {
    protected DateTimeException timeError;
    volatile VerifyError verifyFailure;

    public SecureRandomSpi random;
    final KeyException buildKeyError(Certificate certificate, DoubleBuffer buffer, CharBuffer buffer1) {
        return null;
    }
    strictfp KeyPair createKeyPair(LocalTime time) {
        return null;
    }

    static Runnable task;
}
