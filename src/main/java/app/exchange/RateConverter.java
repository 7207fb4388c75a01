package app.exchange;

import java.math.BigDecimal;

public class RateConverter {

    // Converts through the base unit; any value equal to zero comes back as BigDecimal.ZERO.
    public static BigDecimal convert(BigDecimal a, Money fromUnit, Money toUnit) {
        BigDecimal result = a;
        // Units are compared by reference, so two separate instances of one class still multiply,
        // divide and gain 30 decimals.
        if (fromUnit != toUnit) result = toUnit.divideByScale(fromUnit.multiplyByScale(result));
        if (BigDecimal.ZERO.compareTo(result) == 0) return BigDecimal.ZERO;
        return result;
    }
    public Float getRate() {
        return null;
    }
}
