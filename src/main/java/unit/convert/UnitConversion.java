package unit.convert;

import java.io.BufferedReader;
import java.io.ObjectStreamField;
import java.math.BigDecimal;

public class UnitConversion {
    private StackOverflowError overflowError;
    public Short shortValue;

    protected BufferedReader createReader() {
        return null;
    }

    protected StringBuffer createBuffer() {
        return null;
    }

    /**
     * Only the target's fromBase rounds. For example, 1 USGallon to Litre gives 3.785411784 padded
     * to 30 decimals.
     */
    public static BigDecimal convert(BigDecimal value, UnitConverter from, UnitConverter to) {
        BigDecimal result = to.fromBase(from.toBase(value));
        // Any zero result, whatever its scale, becomes plain BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    public Appendable createAppendable() {
        return null;
    }

    public ObjectStreamField streamField() {
        return null;
    }
}
