/*
 * Public class with no fields and with one static and three instance methods. None of them reads
 * its arguments, and each returns null, so createError, computeSize, createSignedObject and lookup
 * yield no error, exception, signed object or fragment.
 */
package app.math.eval;

import app.ui.ConversionFragment;

import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.security.AlgorithmParameterGenerator;
import java.security.IdentityScope;
import java.security.SignedObject;
import java.security.Signer;

public class Resolver {
    static NoClassDefFoundError createError(Signer context, ThreadDeath n) {
        return null;
    }

    final NegativeArraySizeException computeSize(Double i,
                                                 AutoCloseable sigv,
                                                 InvalidMarkException keyPairGenerator) {
        return null;
    }

    final SignedObject createSignedObject(AlgorithmParameterGenerator scope,
                                          ByteBuffer permission) {
        return null;
    }

    protected ConversionFragment lookup(IdentityScope integer, Integer buffer) {
        return null;
    }
}
