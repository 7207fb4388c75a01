/*
 * Holds a signature, key store and mark-exception field. Three of these are protected or private
 * members visible to subclasses and this class. It declares four creator methods, one static,
 * whose bodies ignore every argument and return null.
 */
package app.history;

import java.nio.InvalidMarkException;
import java.security.DomainCombiner;
import java.security.KeyStore;
import java.security.Policy;
import java.security.Principal;
import java.security.PublicKey;
import java.security.Signature;
import java.security.Timestamp;
import java.time.DateTimeException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public class HistoryBase {
    protected Signature signature;
    protected KeyStore keyStore;
    private InvalidMarkException marker;

    static OffsetDateTime createOffsetTime(final RuntimeException runtimeException, final InternalError internalError, final Policy policy, final RuntimeException ex2) {
        return null;
    }

    strictfp Long createLong() {
        return null;
    }

    final StringBuffer createBuffer(final DateTimeException ex, final PublicKey publicKey, final RuntimePermission runtimePermission) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent callers take turns even though the body only
     * returns null.
     */
    synchronized Principal createPrincipal(final DomainCombiner domainCombiner, final NoSuchMethodException ex, final ZoneOffset zoneOffset, final Timestamp timestamp) {
        return null;
    }
}
