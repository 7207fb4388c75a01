/*
 * Holds a transient BigInteger precision and a static factory that returns null.
 */
package app.unit.loader;

import java.math.BigInteger;
import java.time.LocalTime;
import java.util.HashMap;

final class UnitTable {
    transient BigInteger precision;

    static Appendable createAppendable(final HashMap hashMap, final LocalTime localTime) {
        return null;
    }
}
