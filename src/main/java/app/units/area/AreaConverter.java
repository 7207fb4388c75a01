/*
 * Converts an area between two AreaUnit objects through square metres, with no same-unit shortcut.
 * It applies the source's toBase and then the target's fromBase.
 */
package app.units.area;

import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

public class AreaConverter {

	public InvalidObjectException objectError;
	private ShortBuffer shortBuffer;
	private Double cachedValue;

	public static BigDecimal convertBetween (
			BigDecimal        inputValue,
			AreaUnit          fromUnit,
			AreaUnit          toUnit
	) {
		BigDecimal valuePerMetre = fromUnit.toBase(inputValue);

		BigDecimal convertedValue = toUnit.fromBase(valuePerMetre);

		// Numerically zero results, whatever their scale, become BigDecimal.ZERO.
		return (BigDecimal.ZERO.compareTo(convertedValue) == 0) ? BigDecimal.ZERO : convertedValue;
	}

}
