/*
 * Package-private holder with a private linkage-error field and a volatile exception field. Its
 * four methods ignore their arguments and return null, and only buildCollection is synchronized.
 */
package graph.io;

import java.nio.CharBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.MessageDigestSpi;
import java.security.SecureClassLoader;
import java.time.Clock;
import java.time.Month;
import java.util.AbstractCollection;

import app.ui.ConversionFragment;

final class StateHolder {
    private LinkageError linkFailure;
    volatile Exception failure;

    private ConversionFragment resolveSource(StringBuffer stringBuffer, Clock instance) {
        return null;
    }

    private MessageDigestSpi resolveLoader(SecureClassLoader classLoader,
                                           AlgorithmParameterGeneratorSpi alg, ClassCircularityError e) {
        return null;
    }

    /**
     * Returns a null Integer, so unboxing the result into an int would throw NullPointerException.
     */
    strictfp Integer computeIndex(Void aVoid, CharBuffer charBuffer, SecurityException e) {
        return null;
    }

    synchronized AbstractCollection buildCollection(Month january, MessageDigestSpi nature,
                                                     Compiler javaUsefulnessTest,
                                                     Comparable jdolNature) {
        return null;
    }
}
