/*
 * Package-private holder for security-related fields (a key pair generator, a cache object and
 * permissions) with helper methods that each return null.
 */
package app.billing;

import java.math.BigDecimal;
import java.security.DigestException;
import java.security.KeyPairGenerator;
import java.security.Permissions;
import java.time.YearMonth;

final class SecurityHelper {

    public KeyPairGenerator keyPairGenerator;

    static DigestException createStrategy() {
        return null;
    }

    /**
     * Returns null regardless of state.
     */
    strictfp Throwable createThrowable() {
        return null;
    }

    private Enum enumStrategy(ClassFormatError t, String deviceId, YearMonth now, BigDecimal amount) {
        return null;
    }

    transient Object cache;

    transient Permissions permissions;
}
