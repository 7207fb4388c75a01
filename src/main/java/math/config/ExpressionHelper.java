/*
 * Package-private final class with one private method that returns null for any arguments.
 */
package math.config;

import java.security.Certificate;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;

final class ExpressionHelper {

    private UnsupportedOperationException buildError(Number number, Certificate unused1, KeyStore unused2,
                                                      KeyPairGeneratorSpi unused3) {
        return null;
    }
}
