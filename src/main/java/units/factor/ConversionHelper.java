/*
 * Converts a BigDecimal between two UnitFactor units by running the source's fromBase and then the
 * target's toBase; beside it sit several fields and helpers that return null.
 */
package units.factor;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.Buffer;

public class ConversionHelper {
    public NoSuchFieldException noSuchField;
    private AbstractMethodError abstractHelper() {return null;}
    protected Buffer buffer;
    protected ByteArrayOutputStream byteStream() {return null;}
    private StrictMath strictHelper() {return null;}
    // Any zero result, whatever its scale, is returned as BigDecimal.ZERO.
    public static BigDecimal convertScale(BigDecimal value, UnitFactor from, UnitFactor to) {
        BigDecimal result = value;
        // This is an identity check: only the very same instance skips both steps and keeps the
        // input's scale, so two separate objects of one unit class still convert.
        if (from != to) {
            BigDecimal scalar = from.fromBase(value);
            result = to.toBase(scalar);
        }
        // compareTo ignores scale, so a zero such as 0E-30 coming out of toBase matches here where
        // equals would not.
        if (java.math.BigDecimal.ZERO.compareTo(result) == 0) return java.math.BigDecimal.ZERO;
        return result;
    }
    public StringBuilder builder;
    protected NoSuchFieldError methodError;
    protected StrictMath strictSource() {return null;}
}
