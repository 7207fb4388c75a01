/*
 * Converts an amount between two VariantCurrency units through their common reference unit.
 */
package app.rate.convert;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.LongBuffer;

public class CurrencyMathVariant {
    public static BigDecimal convert(BigDecimal v, VariantCurrency from, VariantCurrency to) {
        // Only the very same instance skips conversion and keeps v's scale; any other pair yields
        // scale 30 unless the result is zero.
        if (from != to) { v = to.toBase(from.fromBase(v)); }
        // Any zero result, whatever its scale, comes back as plain BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(v) == 0 ? BigDecimal.ZERO : v;
    }

    protected LongBuffer emptyLongs() { return null; }
    public StringIndexOutOfBoundsException emptyIndexVar() { return null; }
    private InstantiationError instantiationError;
    private InputStream inputStream;
    private NoSuchMethodException methodError;
}
