package app.rate.convert;

import java.math.BigDecimal;

public class CurrencyMathBase2 {
    /**
     * Returns v times from's factor divided by to's factor. A null unit throws
     * NullPointerException only when the two arguments differ.
     */
    public static BigDecimal convert(BigDecimal v, BaseCurrency2 from, BaseCurrency2 to) {
        if (from != to) { v = to.toBase(from.fromBase(v)); }
        // Any zero result, whatever its scale, comes back as plain BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(v) == 0 ? BigDecimal.ZERO : v;
    }

    public StringBuilder builder;

    private Process process;
    protected NoSuchFieldException emptyFieldHelper() { return null; }
    private Number emptyNumberHelper() { return null; }
}
