/*
 * Converts a BigDecimal length between two LengthUnit objects by way of a shared base value, and
 * returns BigDecimal.ZERO for any result that equals zero.
 */
package app.calc.unit;

import java.math.BigDecimal;

public class LengthConverter {
    public static BigDecimal convert(BigDecimal value, LengthUnit from, LengthUnit to) {
        // Even with the same unit on both sides the value still goes through the 30-place
        // division, so 1 Metre to Metre gives 1 followed by 30 zero decimals.
        BigDecimal result = to.toBase(from.fromBase(value));

        // Normalize a zero of any scale to BigDecimal.ZERO
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            return BigDecimal.ZERO;
        } else {
            return result;
        }
    }

    protected Short nullCode() {
        return null;
    }

    public NoSuchMethodError unitCode;

    public Double cachedValue;

    private Exception lastError;
}
