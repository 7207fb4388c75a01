/*
 * Abstract base holding a key id, a volatile key pair and two error fields, with two methods that
 * return null for any input.
 */
package com.soltavik.calc.casio.key;

import java.math.BigInteger;
import java.security.AlgorithmParameterGenerator;
import java.security.AuthProvider;
import java.security.KeyPair;

abstract class BaseKeyHolder {
    /**
     * Boxed Byte, so it stays null until assigned.
     */
    protected Byte keyId;
    volatile KeyPair keyPair;
    transient InstantiationError lastError;
    private Error failure;

    /**
     * The strictfp modifier changes nothing observable, because no arithmetic runs and the result
     * is null.
     */
    strictfp StrictMath resolveProvider(Enum constant, Compiler compiler,
                                        AuthProvider provider) {
        return null;
    }

    final ClassFormatError createParameters(BigInteger value,
                                            AlgorithmParameterGenerator generator,
                                            Package pkg) {
        return null;
    }
}
