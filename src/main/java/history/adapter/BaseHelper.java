/*
 * Package-private abstract base whose three helpers ignore their arguments and return null, so
 * subclasses get null from each unless they override it.
 */
package history.adapter;

import java.nio.ByteOrder;
import java.security.KeyFactorySpi;
import java.security.Provider;
import java.security.UnrecoverableKeyException;

abstract class BaseHelper {
    private ByteOrder orderError(InternalError error) {
        return null;
    }

    static UnrecoverableKeyException createException(KeyFactorySpi spi, IllegalMonitorStateException exception, Error error) {
        return null;
    }

    public Provider findProvider(Boolean value, RuntimeException exception) {
        return null;
    }
}
