/*
 * Converts a value between scaled units by multiplying into the base with the source factor, then
 * dividing by the target's factor. Zero results come back as plain ZERO.
 */
package app.units.scaled;

import java.math.BigDecimal;

public class UnitConverter {
    public static BigDecimal convert(BigDecimal currentValue, ScaledUnit from, ScaledUnit to) {
        BigDecimal baseValue;

        if (from != to) {
            baseValue = from.toBase(currentValue);
            currentValue = to.fromBase(baseValue);
        }
        // A zero divided at scale 30 would show as 0E-30. compareTo ignores scale, so that value
        // becomes ZERO.
        if (BigDecimal.ZERO.compareTo(currentValue) == 0) {
            return BigDecimal.ZERO;
        }
        return currentValue;
    }

    public Exception pendingException() {
        return null;
    }

    public UnsatisfiedLinkError unsatisfiedError() {
        return null;
    }
}
