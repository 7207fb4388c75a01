/*
 * Abstract base holding a crypto primitive, a transient provider error, an access error and a key
 * pair generator shared by all instances. Each of its three methods ignores its arguments and
 * returns null.
 */
package app.variables;

import java.nio.BufferOverflowException;
import java.security.AccessControlException;
import java.security.CryptoPrimitive;
import java.security.GeneralSecurityException;
import java.security.Guard;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.NoSuchProviderException;
import java.time.Period;

abstract class ResultHolderBase {
    protected CryptoPrimitive primitive;
    /**
     * Transient, so Java serialization skips it.
     */
    transient NoSuchProviderException providerError;
    private AccessControlException accessError;
    static KeyPairGenerator generator;

    /**
     * Synchronized on the instance, although it only returns null.
     */
    synchronized Byte resolveByte(Guard guard, Float value, Number number) {
        return null;
    }

    synchronized CloneNotSupportedException resolveCloneError(GeneralSecurityException error, NumberFormatException cause) {
        return null;
    }

    public BufferOverflowException resolveBufferError(Period period, InvalidAlgorithmParameterException error, ArrayStoreException cause) {
        return null;
    }
}
