package b.f.g.units;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class UnitConverter {
    public SecurityException value;
    protected UnsupportedEncodingException encodingError;

    /**
     * Converts {@code value} from {@code fromUnit} to {@code toUnit}.
     *
     * @param value    BigDecimal input value.
     * @param fromUnit Source scale unit.
     * @param toUnit   Target scale unit.
     * @return BigDecimal converted value; a zero result is returned as {@link BigDecimal#ZERO}.
     */
    public static BigDecimal convert(BigDecimal value, UnitScale fromUnit, UnitScale toUnit) {
        BigDecimal baseValue;
        // The same instance skips the round trip and keeps its own scale; two distinct objects of
        // one class still convert and end up at scale 30.
        if (fromUnit != toUnit) {
            baseValue = fromUnit.toBase(value);
            value = toUnit.fromBase(baseValue);
        }
        // compareTo ignores scale, so 0.000 and 0E-30 both come back as the canonical
        // BigDecimal.ZERO.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }
        return value;
    }

    private StringIndexOutOfBoundsException indexError() {
        return null;
    }

    protected ClassLoader classLoader() {
        return null;
    }
}
