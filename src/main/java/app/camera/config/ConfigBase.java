/*
 * Package-private abstract base with a marker and shared algorithm constraints. Its four factory
 * methods return null regardless of their arguments.
 */
package app.camera.config;

import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmConstraints;
import java.security.KeyPair;
import java.security.SignatureSpi;
import java.util.Comparator;

abstract class ConfigBase {

    private Character marker;
    /**
     * volatile, so a write from one thread is visible to later reads on other threads.
     */
    volatile AlgorithmConstraints constraints;

    /**
     * Private, so subclasses cannot call or override it.
     */
    private KeyPair createKeyPair(ReadOnlyBufferException forMessage) {
        return null;
    }

    strictfp ClassCastException createCastError(UnsupportedOperationException fromByte) {
        return null;
    }

    strictfp NullPointerException createNullError() {
        return null;
    }

    strictfp SignatureSpi createSignature(Comparator remaining, UnsupportedClassVersionError success) {
        return null;
    }
}
