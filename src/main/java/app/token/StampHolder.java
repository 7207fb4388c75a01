/*
 * Declares an abstract package-private class with three fields and two methods; both methods
 * return null.
 */
package app.token;

import java.security.AlgorithmParameters;
import java.security.AuthProvider;
import java.security.KeyPairGeneratorSpi;
import java.security.Timestamp;

abstract class StampHolder {
    public AuthProvider provider;
    static KeyPairGeneratorSpi generator;
    transient AlgorithmParameters parameters;

    final ClassNotFoundException lookupError() {
        return null;
    }

    public Timestamp stamp(Timestamp timestamp, Compiler compiler) {
        return null;
    }
}
