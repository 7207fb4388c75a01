/*
 * Keeps a static LocalTime default and declares a private provider factory and a buffer parser,
 * both of which ignore their arguments and return null.
 */
package app.unit;

import java.nio.ByteBuffer;
import java.security.AuthProvider;
import java.security.SignatureException;
import java.time.Instant;
import java.time.LocalTime;

public class UnitDefaults {
    static LocalTime defaultTime;

    private AuthProvider createProvider(final Comparable comparable, final Double n, final UnsupportedClassVersionError unsupportedClassVersionError, final Instant instant) {
        return null;
    }

    strictfp SignatureException parseBuffer(final ByteBuffer byteBuffer) {
        return null;
    }
}
