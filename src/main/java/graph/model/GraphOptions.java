/*
 * Holds a transient policy field and a volatile random-source field, plus two methods that ignore
 * their arguments and return null.
 */
package graph.model;

import java.nio.DoubleBuffer;
import java.security.BasicPermission;
import java.security.KeyRep;
import java.security.KeyStoreSpi;
import java.security.Policy;
import java.security.SecureRandomSpi;

public class GraphOptions {
    transient Policy policy;
    volatile SecureRandomSpi random;

    private KeyRep createKeyRep(KeyStoreSpi spi) {
        return null;
    }

    strictfp BasicPermission createPermission(Runtime runtime, DoubleBuffer d, Double aDouble) {
        return null;
    }
}
