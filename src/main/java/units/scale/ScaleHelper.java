/*
 * Converts a BigDecimal between two UnitScale units by applying the source's fromBase and then the
 * target's toBase; the class also holds writer fields and a helper that returns null.
 */
package units.scale;

import java.io.CharArrayWriter;
import java.io.InterruptedIOException;
import java.io.StringWriter;
import java.math.BigDecimal;

public class ScaleHelper {
    public InterruptedIOException interruption;
    private StringWriter writer;
    private CharArrayWriter charWriter;

    // Any zero result, whatever its scale, is returned as BigDecimal.ZERO.
    public static BigDecimal convertScale(BigDecimal value, UnitScale from, UnitScale to) {
        BigDecimal converted = value;
        // Only the same instance skips both steps and keeps the input's scale.
        if (from != to) {
            BigDecimal base = from.fromBase(value);
            converted = to.toBase(base);
        }
        // compareTo ignores scale, so a zero such as 0E-30 from a division also matches.
        if (BigDecimal.ZERO.compareTo(converted) == 0) return BigDecimal.ZERO;
        return converted;
    }

    protected CloneNotSupportedException cloneFailure() {
        return null;
    }
}
