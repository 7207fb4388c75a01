/*
 * Converts between two UnitBase units: multiplies by the source factor, divides by the target
 * factor at 30 places with HALF_UP, and turns any zero result into BigDecimal.ZERO.
 */
package unit.scale;

import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.SequenceInputStream;
import java.math.BigDecimal;

public class UnitMath {
    public static BigDecimal convertValue(BigDecimal value,
                                          UnitBase fromUnit,
                                          UnitBase toUnit) {

        // There is no same-unit shortcut: 5 Parsec into Parsec multiplies by 30856775700000 and
        // divides back, giving 5 with 30 decimal places.
        BigDecimal base = fromUnit.multiplyByFactor(value);
        BigDecimal result = toUnit.divideByFactor(base);

        BigDecimal finalResult = result;
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            finalResult = BigDecimal.ZERO;
        }
        return finalResult;
    }
    protected OutputStreamWriter writer;
    protected ObjectInputStream input;
    private UnknownError reset() {
        return null;
    }
    private SequenceInputStream sequence;
    public Character marker;
}
