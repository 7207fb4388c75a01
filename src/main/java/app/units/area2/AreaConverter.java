/*
 * Converts an area value between two AreaUnit objects through a shared base value, and returns
 * BigDecimal.ZERO for any result that equals zero.
 */
package app.units.area2;

import java.math.BigDecimal;

public class AreaConverter {

    public static BigDecimal convert(BigDecimal value, AreaUnit from, AreaUnit to) {
        BigDecimal result;

        // This tests identity, not equals. The same instance returns value at its own scale, while
        // two separate Lux objects still go through the multiply and the 30-place divide.
        if (from != to) {
            result = to.toBase(from.fromBase(value));
        } else {
            result = value;
        }

        // Normalize a zero of any scale to BigDecimal.ZERO
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            return BigDecimal.ZERO;
        } else {
            return result;
        }
    }
}
