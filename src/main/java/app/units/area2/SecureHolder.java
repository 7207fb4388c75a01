/*
 * Declares a package-private abstract class holding a volatile Key, a transient Runnable and a
 * transient KeyPair, with two methods that each return null and ignore their arguments.
 */
package app.units.area2;

import java.nio.BufferUnderflowException;
import java.security.Key;
import java.security.KeyPair;
import java.security.ProviderException;
import java.time.Period;

abstract class SecureHolder {
    volatile Key key;
    transient Runnable task;
    transient KeyPair keyPair;

    strictfp LinkageError parseReadable(Readable readable) {
        return null;
    }

    private AssertionError buildFailure(Period period, ProviderException providerError, BufferUnderflowException bufferError) {
        return null;
    }
}
