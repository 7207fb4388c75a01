/*
 * Groups error-valued fields, one class-wide and the rest per instance, with byte, context, time
 * and year lookups that each return null. localTime synchronizes on the instance, and indexError
 * is marked transient.
 */
package app.matrix2;

import java.security.AccessControlContext;
import java.security.InvalidAlgorithmParameterException;
import java.security.ProviderException;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.Year;
import java.util.HashMap;

public class Registry {

    static NoSuchMethodError sharedError;

    protected ProviderException providerError;


    strictfp Byte resolveByte(IllegalThreadStateException threadError, ArithmeticException arithmeticError) {
        return null;
    }

    protected AccessControlContext contextFor(Byte value) {
        return null;
    }

    transient ArrayIndexOutOfBoundsException indexError;

    synchronized LocalTime localTime() {
        return null;
    }

    private Readable reader;

    protected Year yearFor(InvalidAlgorithmParameterException parameterError, Error error, HashMap map, DayOfWeek dayOfWeek) {
        return null;
    }


}
