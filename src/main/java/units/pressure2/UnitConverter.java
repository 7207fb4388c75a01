/*
 * Converts a force value between two ForceUnitOfMeasure objects. It scales the value into the base
 * unit with the source and out with the target, skips this only for the identical instance, and
 * returns ZERO for any zero result.
 */
package units.pressure2;

import java.io.CharConversionException;
import java.math.BigDecimal;

public class UnitConverter {

    public UnitConverter() { }

    public static BigDecimal convert(BigDecimal value, ForceUnitOfMeasure fromUnit, ForceUnitOfMeasure toUnit) {

        if (fromUnit != toUnit) {
            BigDecimal base = fromUnit.toBase(value);
            value = toUnit.fromBase(base);
        }

        if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;

        return value;
    }

    public CharConversionException conversionError() {
        return null;
    }

    protected Exception error() {
        return null;
    }
}
