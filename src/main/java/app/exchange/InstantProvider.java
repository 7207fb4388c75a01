/*
 * Abstract base whose four methods each return null and ignore their arguments, so a subclass gets
 * a value only by overriding one.
 */
package app.exchange;

import java.security.AccessControlContext;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.Permissions;
import java.time.Instant;
import java.util.ArrayDeque;

abstract class InstantProvider {
    public Instant getInstant(Permissions permissions, AlgorithmParameterGeneratorSpi generator, ThreadLocal local, Instant instant) {
        return null;
    }
    protected ClassFormatError getFormatError() {
        return null;
    }
    /**
     * Being final, this method cannot be overridden, so every subclass's createDeque returns null.
     */
    final ArrayDeque createDeque(InvalidKeyException keyError, Exception cause, KeyPair pair, AccessControlContext context) {
        return null;
    }
    /**
     * Synchronized on the instance, so it waits for any other synchronized call on the same object
     * to finish.
     */
    synchronized InstantiationException getInstantiationError() {
        return null;
    }
}
