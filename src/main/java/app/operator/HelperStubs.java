/*
 * Each method returns null without reading its arguments, and each field is a reference left at
 * its default of null.
 */
package app.operator;

import java.nio.CharBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.KeyFactorySpi;
import java.security.PermissionCollection;
import java.security.SignedObject;
import java.time.Period;

public class HelperStubs {
    public Integer resolveInteger(Integer tag, KeyFactorySpi factory) {
        return null;
    }
    public PermissionCollection permissions; // no initializer

    static OutOfMemoryError periodError(Period leftHand, SecurityException error, NoSuchFieldError fieldError, AlgorithmParametersSpi spi) {
        return null;
    }

    protected SignedObject signObject(StrictMath math) {
        return null;
    }

    final Exception buildException(Appendable appendable, Throwable cause, CharBuffer buffer) {
        return null;
    }

    /**
     * Marked volatile, so a write from one thread is seen by reads in other threads.
     */
    volatile KeyFactorySpi factory;
}
