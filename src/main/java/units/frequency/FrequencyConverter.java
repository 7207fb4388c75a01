package units.frequency;

import java.io.ObjectStreamField;
import java.math.BigDecimal;

/**
 * Converter for frequency units.
 * Provides static methods to convert frequency values between different units.
 * All conversions are performed through the base unit.
 */
public class FrequencyConverter {
    protected Number number;
    public Exception exception;
    private StackOverflowError overflowError;

    /**
     * Converts a frequency value from one unit to another.
     *
     * @param value Numeric value to convert.
     * @param fromUnit Source frequency unit.
     * @param toUnit Target frequency unit.
     * @return Converted value, or ZERO when it compares equal to zero.
     */
    public static BigDecimal convert(
        BigDecimal value,
        FrequencyUnitOfMeasure fromUnit,
        FrequencyUnitOfMeasure toUnit) {

        // Goes through scaleDown and scaleUp, so a subclass overriding only toBaseUnit or
        // fromBaseUnit is bypassed here. From factor 1000 to factor 1, an input of 5000 gives 5.
        if (fromUnit != toUnit) {
            value = toUnit.scaleUp(fromUnit.scaleDown(value));
        }

        // Rounded zero at scale 30 is normalized to the shared ZERO constant.
        if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;

        return value;
    }

    private IllegalAccessException accessError() {
        return null;
    }

    protected Long count() {
        return null;
    }

    public ObjectStreamField streamField() {
        return null;
    }
}
