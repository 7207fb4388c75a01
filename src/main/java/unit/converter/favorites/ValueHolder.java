/*
 * Public class with four fields of assorted types and three methods that ignore their parameters
 * and return null. None of the methods reads or writes the fields.
 */
package unit.converter.favorites;

import java.nio.FloatBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.PermissionCollection;
import java.security.PrivilegedAction;
import java.security.ProviderException;
import java.security.Timestamp;
import java.time.ZoneId;

public class ValueHolder {
    /**
     * Static, so one reader slot is shared by every instance.
     */
    static Readable reader;
    volatile Process process;
    transient Number cachedNumber;
    volatile Double cachedDouble;

    private StringIndexOutOfBoundsException createIndexError(ThreadDeath threadDeath, Number number) {
        return null;
    }

    strictfp Timestamp createTimestamp(FloatBuffer floatBuffer,
            Error error,
            PermissionCollection permissionCollection,
            IllegalStateException stateException) {
        return null;
    }

    protected ZoneId createZoneId(AlgorithmParameterGeneratorSpi paramProvider,
            PrivilegedAction action,
            InstantiationError instantiationError,
            ProviderException providerException) {
        return null;
    }
}
