/*
 * Declares an abstract package-private class with four fields and two methods that return null
 * whatever they receive. The static signer and the static createComparator belong to the class
 * rather than to any instance.
 */
package app.token;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.Certificate;
import java.security.CodeSigner;
import java.security.DomainCombiner;
import java.security.KeyPairGeneratorSpi;
import java.security.Permission;
import java.util.Comparator;
import java.util.regex.Matcher;

abstract class SignerHolder {
    protected AlgorithmParameterGenerator generator;
    static CodeSigner signer;
    /**
     * Marked transient, so Java serialization would leave it out.
     */
    transient OutOfMemoryError memoryError;
    private Certificate certificate;

    private IndexOutOfBoundsException resolveMatcher(DomainCombiner combiner, Matcher matcher, BufferUnderflowException underflowError) {
        return null;
    }

    static Comparator createComparator(Long key, KeyPairGeneratorSpi spi, Permission permission, ClassNotFoundException error) {
        return null;
    }
}
