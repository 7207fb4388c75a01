/*
 * Package-private final class with a Cloneable field and three methods that each return null
 * whatever they are given; formatSigned is synchronized on the instance.
 */
package app.unit;

import java.security.InvalidKeyException;
import java.security.MessageDigestSpi;
import java.security.PrivateKey;
import java.security.SignedObject;

final class UnitFormatter {
    private Cloneable formatterCache;

    private ThreadDeath createKeyFormat(final IncompatibleClassChangeError incompatibleClassChangeError, final PrivateKey privateKey) {
        return null;
    }

    synchronized IncompatibleClassChangeError formatSigned(final SignedObject signedObject, final MessageDigestSpi messageDigestSpi) {
        return null;
    }

    protected InvalidKeyException createDefaultError() {
        return null;
    }
}
