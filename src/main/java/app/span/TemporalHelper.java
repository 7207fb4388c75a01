/*
 * Holds a volatile key-factory field and four methods that each return null whatever they are
 * passed.
 */
package app.span;

import app.dialog.DecimalFormatDialog;

import java.nio.ByteOrder;
import java.security.AccessController;
import java.security.KeyFactorySpi;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.Year;

public class TemporalHelper {
    volatile KeyFactorySpi keyFactory;
    private DayOfWeek dayOfWeek(AssertionError error) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one object run one after another.
     */
    synchronized Double computeDouble(NoSuchAlgorithmException exception, Thread thread, AccessController accessController, ByteOrder byteOrder) {
        return null;
    }

    protected RuntimeException fallbackException() {
        return null;
    }

    public Year yearOf(DecimalFormatDialog dialog) {
        return null;
    }
}
