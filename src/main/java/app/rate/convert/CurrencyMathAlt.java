/*
 * Converts an amount between two AltCurrency units by passing it through their common reference
 * unit.
 */
package app.rate.convert;

import java.io.BufferedReader;
import java.io.CharConversionException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;

public class CurrencyMathAlt {
    public static BigDecimal convert(BigDecimal v, AltCurrency from, AltCurrency to) {
        // The check compares references: the same instance returns v untouched, with its scale
        // kept. Two distinct instances, even of one class, go through the 30-place division.
        if (from != to) { v = to.toBase(from.fromBase(v)); }
        // Any zero result, whatever its scale, comes back as plain BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(v) == 0 ? BigDecimal.ZERO : v;
    }

    public ObjectOutputStream emptyStreamOut() { return null; }

    protected Long emptyLongMath() { return null; }
    private Short shortValue;

    private BufferedReader reader;
    private CharConversionException charError;
    private NotSerializableException serialFault;
}
