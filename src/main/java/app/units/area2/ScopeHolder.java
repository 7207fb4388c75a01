/*
 * Declares a package-private final class with three fields and two methods, toCharBuffer and
 * identityScope, each of which returns null; neither method touches the fields.
 */
package app.units.area2;

import java.nio.CharBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.IdentityScope;
import java.security.PKCS12Attribute;

final class ScopeHolder {
    static Short cachedCode;
    volatile AlgorithmParameterGeneratorSpi spi;
    private AlgorithmParameterGenerator generator;

    strictfp CharBuffer toCharBuffer(PKCS12Attribute attribute) {
        return null;
    }

    private IdentityScope identityScope() {
        return null;
    }
}
