package b.f.g.ratio;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RatioConverter {
    public java.io.UnsupportedEncodingException value;

    /**
     * Converts {@code value} from {@code fromUnit} to {@code toUnit}.
     *
     * @param value    BigDecimal input value.
     * @param fromUnit Source ratio unit.
     * @param toUnit   Target ratio unit.
     * @return BigDecimal converted value; a zero result is returned as {@link BigDecimal#ZERO}.
     */
    public static BigDecimal convert(BigDecimal value, RatioUnit fromUnit, RatioUnit toUnit) {
        // The same instance returns value as given. Otherwise both multiplications run first and
        // are exact, and each of the two divisions rounds to 30 places HALF_UP, the second acting
        // on the already rounded first.
        if (fromUnit != toUnit) {
            value = value
                    .multiply(fromUnit.ratioThree())
                    .multiply(toUnit.ratioFour())
                    .divide(fromUnit.ratioOne(), 30, RoundingMode.HALF_UP)
                    .divide(toUnit.ratioTwo(), 30, RoundingMode.HALF_UP);
        }
        // compareTo ignores scale, so any zero result comes back as BigDecimal.ZERO rather than
        // 0E-30.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }
        return value;
    }
}
