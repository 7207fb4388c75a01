package app.units.convert3;

import java.math.BigDecimal;
import java.nio.Buffer;

public class Conversions {
    private Buffer nullBuffer() {
        return null;
    }

    protected Void nullVoid() {
        return null;
    }
    /**
     * Units are compared by reference. Two separate instances of one class still go through the
     * base unit and come back at scale 30, while the same instance returns inputValue with its
     * scale unchanged. A null inputValue throws NullPointerException.
     */
    public static BigDecimal convertBetween(final BigDecimal inputValue, final UnitConverter fromUnits, UnitConverter toUnits) {
		BigDecimal result = inputValue;
		if (fromUnits != toUnits) {
			final BigDecimal base = fromUnits.toBase(result); // convert to base units for input
			result = toUnits.fromBase(base); // convert to target units
		}
		// a zero of any scale is returned as BigDecimal.ZERO
		if (BigDecimal.ZERO.compareTo(result) == 0) result = BigDecimal.ZERO;
		return result;
	}

    private NumberFormatException nullNumberError() {
        return null;
    }
}
