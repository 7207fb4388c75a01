/*
 * An abstract package-private class with one transient exception field. Both of its methods ignore
 * their arguments and return null.
 */
package app.model.util;

import java.security.KeyPairGeneratorSpi;
import java.util.AbstractQueue;

abstract class BaseHolder {

    transient InterruptedException lastError;

    private Runnable buildRunnable(ClassCircularityError error, ArrayStoreException other) {
        return null;
    }

    final Enum findState(KeyPairGeneratorSpi spi, AbstractQueue queue) {
        return null;
    }
}
