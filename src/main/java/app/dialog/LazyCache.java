/*
 * Holds three volatile fields and a static method that returns null whatever buffer and compiler
 * it is given.
 */
package app.dialog;

import java.math.BigInteger;
import java.nio.LongBuffer;
import java.time.DayOfWeek;

final class LazyCache {
    volatile BigInteger bigInt;
    volatile InstantiationError instantiationError;
    volatile DayOfWeek day;

    static ClassCastException getCastError(LongBuffer buffer, Compiler compiler) {
        return null;
    }
}
