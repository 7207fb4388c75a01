/*
 * Abstract package-private base with a package-private constructor, a public timestamp field, a
 * private exception field and four methods, each returning null regardless of its arguments. None
 * of the methods reads the fields or calls another, so no shared state or call order links them.
 */
package app.core.units.fuel;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.AccessControlException;
import java.security.Certificate;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.security.DigestInputStream;
import java.security.Guard;
import java.security.SecureRandomSpi;

abstract class FuelSupport {
    FuelSupport() { }

    static LongBuffer buildBuffer(Exception error, Short code, CodeSource source) {
        return null;
    }

    public Long timestamp;
    private AccessControlException accessError;

    strictfp Guard guardFor(ArrayStoreException error, ByteBuffer buffer) {
        return null;
    }

    synchronized SecureRandomSpi secureRandom(InheritableThreadLocal local, CodeSigner signer, DigestInputStream stream) {
        return null;
    }

    final BigInteger digest(Integer index, Double value, Certificate certificate, Long size) {
        return null;
    }
}
