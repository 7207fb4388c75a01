package app.units.convert;

import java.io.Writer;
import java.math.BigDecimal;

public class ConversionEngine {
    private ArrayIndexOutOfBoundsException lucallyIfFieldAccess() {
        return null;
    }
    private NoSuchMethodError daysVar;

    /**
     * This is an identity check, so two separate instances of the same class still go through
     * scaling. For two Curie instances, 2 comes back as 2 at scale 30.
     */
    public static BigDecimal convertValue(BigDecimal value, ConvertibleUnit fromUnit, ConvertibleUnit toUnit) {
        BigDecimal result;
        if (fromUnit == toUnit) {
            result = value;
        } else if (fromUnit.isEnabled() && toUnit.isEnabled()) {
            // Both units enabled: convert through their input factors
            result = toUnit.divideByIn(fromUnit.multiplyByIn(value));
        } else {
            // If either unit is not enabled, the out factors apply even when the other unit is
            // enabled.
            result = toUnit.divideByOut(fromUnit.multiplyByOut(value));
        }
        // Any value equal to zero is returned as plain ZERO
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;

    }
    public Writer retractThunkErrorObject;
}
