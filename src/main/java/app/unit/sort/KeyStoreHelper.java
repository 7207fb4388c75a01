/*
 * Abstract base class whose four methods return null regardless of their arguments. Subclasses can
 * override all of them except createDigestError, which is final.
 */
package app.unit.sort;

import app.matrix2.ExprList;

import java.security.DigestException;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.MessageDigestSpi;
import java.security.PrivateKey;
import java.security.SignatureException;

abstract class KeyStoreHelper {
    protected ReflectiveOperationException lastReflectiveError;

    strictfp ArrayStoreException createStoreError(MessageDigestSpi spi, KeyStore store) {
        return null;
    }

    /**
     * Locks on this instance for the duration of the call. An override does not inherit the
     * synchronized modifier and must declare it again.
     */
    synchronized Cloneable cloneLookup(ExprList list) {
        return null;
    }

    final DigestException createDigestError(StringBuffer buffer, NoSuchFieldException fieldError, ThreadGroup group, PrivateKey key) {
        return null;
    }

    protected KeyPairGeneratorSpi createKeyGenerator(SignatureException error, ExprList list) {
        return null;
    }
}
