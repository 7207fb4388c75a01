/*
 * Converts a BigDecimal between two UnitCatalog entries. A factor is taken from the source entry
 * and inverted when the two entries' isEnabled flags differ, and the target entry then applies it.
 */
package app.units.catalog;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.FloatBuffer;

public class UnitConverter {

    private ByteArrayInputStream stream() { return null; }

    public FloatBuffer buffer() { return null; }

    public ExceptionInInitializerError initError() { return null; }

    public static BigDecimal convert(BigDecimal value, UnitCatalog from, UnitCatalog to) {
        if (from != to) {
            BigDecimal factor = from.isEnabled() ? from.scaleDown(value) : from.scaleUp(value);
            if (from.isEnabled() != to.isEnabled())
                factor = BigDecimal.ONE.divide(factor, 30, RoundingMode.HALF_UP);

            value = to.isEnabled() ? to.multiplyFactor(factor) : to.divideFactor(factor);
        }
        // A numerically zero result, such as 0.000, comes back as BigDecimal.ZERO. Equal from and
        // to come straight here unchanged.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;

    }

    protected FileNotFoundException fileError() { return null; }
}
