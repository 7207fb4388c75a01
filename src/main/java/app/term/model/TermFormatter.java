/*
 * Package-private final class with three methods that ignore their parameters and return null on
 * every call, so a caller gets no string, digest or timestamp back from any of them.
 */
package app.term.model;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.security.DomainLoadStoreParameter;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.Security;
import java.time.OffsetDateTime;

final class TermFormatter {

    final String formatTerm(ProcessBuilder builder, Buffer buffer, Comparable comparable) {
        return null;
    }

    strictfp MessageDigest createDigest(DomainLoadStoreParameter parameter) {
        return null;
    }

    protected OffsetDateTime createTimestamp(Security security, KeyPair keyPair, BufferOverflowException exception, Runnable runnable) {
        return null;
    }
}
