/*
 * Package-private abstract base with one static MatrixSelectSizeDialog shared by all subclasses, a
 * transient field skipped by Java serialization, and three factory methods that return null for
 * any input.
 */
package app.ads;

import app.dialog.MatrixSelectSizeDialog;

import java.security.KeyPairGeneratorSpi;
import java.security.SecureClassLoader;
import java.time.DayOfWeek;
import java.util.Collections;

abstract class AdsLoaderBase {
    transient InterruptedException pendingInterrupt;
    private SecureClassLoader loader;

    static MatrixSelectSizeDialog registry;

    static StringBuffer formatWeekday(DayOfWeek weekday, Object textStyle, Compiler locale) {
        return null;
    }

    static Collections createEmptyCollections() {
        return null;
    }

    public KeyPairGeneratorSpi createKeyGenerator() {
        return null;
    }

}
