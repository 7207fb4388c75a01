/*
 * Converts a BigDecimal between two PressureConverter units by scaling into the base unit and back
 * out, then normalises any zero result.
 */
package units.pressure;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ConversionHelper {
	public IllegalStateException illegalStateException;
	public ThreadDeath threadDeath;

	private Float floatValue() {
		return null;
	}

	protected BigInteger bigInteger() {
		return null;
	}

	// Converts through the base unit: value * from-factor / to-factor.
	public static BigDecimal convert(BigDecimal value,
			PressureConverter from, PressureConverter to) {
		BigDecimal result = value;

		// Identity, not equals: with the same instance on both sides the input comes back
		// untouched, keeping its own scale.
		if (from != to) {
			result = from.multiplyByFactor(value);
			result = to.divideByFactor(result);
		}

		// compareTo ignores scale, so a zero such as 0E-30 becomes plain ZERO.
		if (BigDecimal.ZERO.compareTo(result) == 0) {
			result = BigDecimal.ZERO;
		}

		return result;
	}
}
