/*
 * Groups a duration, a date error shared by all instances, a volatile security policy and a
 * parameter error. Its four methods take no part in any computation, and each returns null.
 */
package app.variables;

import app.dialog.RootsFragment;

import java.security.CryptoPrimitive;
import java.security.DigestOutputStream;
import java.security.InvalidParameterException;
import java.security.KeyException;
import java.security.KeyStoreSpi;
import java.security.MessageDigestSpi;
import java.security.Policy;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.Year;

public class ModelHolder {
    protected Duration duration;
    /**
     * Static, so one value is shared by every ModelHolder.
     */
    static DateTimeException lastDateError;
    /**
     * Volatile, so a new policy written by one thread is visible to reads in other threads.
     */
    volatile Policy policy;
    public InvalidParameterException paramError;

    private MessageDigestSpi createDigest(KeyStoreSpi spi, KeyException error, DigestOutputStream stream, Year year) {
        return null;
    }

    protected RootsFragment buildResult(StringBuilder stringBuilder) {
        return null;
    }

    final OffsetDateTime getTimestamp() {
        return null;
    }

    strictfp CryptoPrimitive getPrimitive() {
        return null;
    }
}
