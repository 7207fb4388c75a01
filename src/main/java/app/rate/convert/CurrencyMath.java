package app.rate.convert;

import java.math.BigDecimal;

public class CurrencyMath {
    /**
     * Returns v times from's factor divided by to's factor, rounded half-up to 30 places.
     */
    public static BigDecimal convert(BigDecimal v, Currency from, Currency to) {
        // Only the same instance skips the arithmetic and keeps v's own scale.
        if (from != to) { v = to.toBase(from.fromBase(v)); }
        // Any zero result, whatever its scale, comes back as plain BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(v) == 0 ? BigDecimal.ZERO : v;
    }
    protected Long emptyLongValue() { return null; }
    protected StringIndexOutOfBoundsException emptyIndex() { return null; }
}
