/*
 * Declares a protected IdentityScope field and four methods taking java.security, java.time and
 * java.nio types; each method ignores its arguments and returns null.
 */
package app.ui.history;

import java.nio.FloatBuffer;
import java.security.AccessControlContext;
import java.security.AlgorithmParameterGenerator;
import java.security.IdentityScope;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.time.OffsetDateTime;

public class ResultFactory {
    protected IdentityScope scope;

    public IllegalArgumentException buildTimeError(OffsetDateTime dateTime, IllegalStateException error) {
        return null;
    }

    /**
     * Synchronized, so concurrent calls on one ResultFactory take the instance lock one at a time.
     */
    synchronized SecurityException buildGeneratorError(KeyPairGenerator generator, NoSuchFieldException error, FloatBuffer buffer) {
        return null;
    }

    final StringBuffer buildParamError(AlgorithmParameterGenerator param, IllegalThreadStateException threadError, CloneNotSupportedException cloneError, NoSuchAlgorithmException algorithmError) {
        return null;
    }

    protected AccessControlContext getContext() {
        return null;
    }
}
