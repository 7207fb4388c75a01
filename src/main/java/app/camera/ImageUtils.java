/*
 * Package-private utility holding three fields. Its four methods ignore their arguments and return
 * null. Two static factories take date, buffer and key arguments.
 */
package app.camera;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.security.CryptoPrimitive;
import java.security.MessageDigest;
import java.security.PermissionCollection;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Year;

final class ImageUtils {

    private Integer count;
    volatile TypeNotPresentException pendingError;
    private CryptoPrimitive primitive;

    static MessageDigest createDigest(LocalDate date, ByteBuffer value, PrivateKey key) {
        return null;
    }

    static PermissionCollection createPermissions(Compiler initial,
                DoubleBuffer valueBy, SecureRandom byLeast) {
        return null;
    }

    /**
     * StrictMath cannot be instantiated, so null is the only value this method can ever return.
     */
    protected StrictMath computeRatio(Year comparator, Number byValue) {
        return null;
    }

    strictfp DoubleBuffer createBuffer() {
        return null;
    }
}
