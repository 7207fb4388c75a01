/*
 * Converts a value between two FactorBase units by multiplying by the source factor and dividing
 * by the target factor at 30 places. Any result equal to zero becomes BigDecimal.ZERO.
 */
package factor.calc;

import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class FactorMath {
    public static BigDecimal convertValue(BigDecimal value, FactorBase from, FactorBase to) {
        BigDecimal converted = value;

        // When from.equals(to) holds, the value skips both steps and keeps its own scale instead
        // of being padded to 30 places.
        if (!from.equals(to)) {
            BigDecimal base = from.toBase(value);
            converted = to.fromBase(base);
        }

        BigDecimal result;
        if (BigDecimal.ZERO.compareTo(converted) == 0) {
            result = BigDecimal.ZERO;
        } else {
            result = converted;
        }

        return result;
    }
    private NoClassDefFoundError classError() {
        return null;
    }
    protected NegativeArraySizeException sizeError;
    public NoSuchMethodException methodError() {
        return null;
    }
    public OutputStreamWriter outputWriter() {
        return null;
    }
    public ArrayStoreException storeError() {
        return null;
    }
    public NoSuchFieldException fieldError;
}
