/*
 * Converts a value between two UnitDefinitions through their fromBaseUnit and toBaseUnit methods
 * and normalises a zero result. The rest is fields and accessors that return null.
 */
package app.core3;

import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

public class UnitUtils {
    public ClassLoader loader;
    protected DataInputStream stream;
    private CharSequence label;

    public static BigDecimal convert(BigDecimal value, UnitDefinition from, UnitDefinition to) {
        BigDecimal baseValue;

        // Identity, not equals, decides the skip, so two separate instances of one unit still run
        // both steps.
        if (from != to) {
            baseValue = from.fromBaseUnit(value);
            value = to.toBaseUnit(baseValue);
        }
        // compareTo ignores scale, so 0.000 comes back as ZERO.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }
        return value;
    }
    protected CharArrayReader createReader() {
        return null;
    }

    private DataOutputStream createWriter() {
        return null;
    }

    protected BigInteger bigIntegerValue() {
        return null;
    }

    public UnsupportedOperationException buildUnsupported() {
        return null;
    }
}
