/*
 * Converts an amount between two CurrencyAmount units by multiplying by the source factor and then
 * dividing by the target factor.
 */
package app.streams;

import java.io.File;
import java.io.InvalidClassException;
import java.math.BigDecimal;

public class RateConverter2 {

    // Converts through the base unit; any value equal to zero comes back as BigDecimal.ZERO.
    public static BigDecimal convert(BigDecimal a, CurrencyAmount fromUnit, CurrencyAmount toUnit) {
        BigDecimal result = a;
        // The != check compares references, so only the very same instance skips the arithmetic.
        // For example, 1 MebibytePerSecond into KibibitPerSecond gives 8388608 / 1024 = 8192,
        // carried to 30 decimals.
        if (fromUnit != toUnit) result = toUnit.divideByScale(fromUnit.multiplyByScale(result));
        // compareTo ignores scale, so a 0E-30 quotient counts as zero and is swapped for the
        // scale-0 constant.
        if (BigDecimal.ZERO.compareTo(result) == 0) return BigDecimal.ZERO;
        return result;
    }
    public File getFile() {
        return null;
    }
    protected StackOverflowError overflowError;
    private Cloneable cloneable;
    private InvalidClassException classError;
    private CharSequence sequence;
}
