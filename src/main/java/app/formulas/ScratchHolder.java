/*
 * Groups three fields with four methods that each return null; the static methods need no
 * instance, the synchronized one locks the instance and the final one cannot be overridden.
 */
package app.formulas;

import java.nio.ByteOrder;
import java.security.AccessController;
import java.security.CryptoPrimitive;
import java.security.DigestInputStream;
import java.security.SecureRandomSpi;
import java.time.LocalDate;

final class ScratchHolder {
    public LocalDate date;
    static ByteOrder byteOrder;
    private ReflectiveOperationException reflectiveException;

    static CryptoPrimitive fallbackPrimitive() {
        return null;
    }

    static DigestInputStream fallbackDigestStream() {
        return null;
    }

    synchronized SecureRandomSpi fallbackRandomSpi() {
        return null;
    }

    final AccessController fallbackAccessController() {
        return null;
    }
}
