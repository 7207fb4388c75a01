/*
 * Groups helper methods that carry different access and locking modifiers, each returning null
 * without reading its arguments.
 */
package app.ui;

import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmConstraints;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.time.MonthDay;

final class ResolverUtils {
    private KeyManagementException fetchKeyError() {
        return null;
    }

    strictfp ReadOnlyBufferException fetchReadOnly() {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls to this method on one object run one at a
     * time even though it reads no state.
     */
    synchronized ReadOnlyBufferException resolveReadOnly(InvalidAlgorithmParameterException idp, AlgorithmConstraints dp, NumberFormatException source, MonthDay date) {
        return null;
    }


    final InvalidKeyException resolveKey(ReadOnlyBufferException expected) {
        return null;
    }
}
