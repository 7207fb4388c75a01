/*
 * Holds key-factory, random-source and private-key fields; its only method, lookup, returns null.
 */
package serial;

import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.SecureRandom;

final class SecureHolder {
    volatile KeyFactorySpi spi;
    transient SecureRandom random;
    protected PrivateKey privateKey;

    strictfp UnsatisfiedLinkError lookup() {
        return null;
    }
}
