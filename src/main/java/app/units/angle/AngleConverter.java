/*
 * Converts an angular rate between two Unit objects via degrees per week. The source's toBase
 * scales the value in, and the target's fromBase scales it out.
 */
package app.units.angle;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.IntBuffer;

public class AngleConverter {

	public UnsupportedEncodingException encodingError;
	public PrintStream printStream;
	private Double cachedValue;
	private Number number;

	public static BigDecimal convertBetween (
		BigDecimal inputValue,
		Unit fromUnit,
		Unit toUnit
	) {

		BigDecimal convertedValue;

		// This is a reference-identity test. Only the very same object skips conversion and
		// returns the input with its own scale.
		if (fromUnit == toUnit) {
			convertedValue = inputValue;
		} else {
			// Goes into degrees first. For example, 1 RadianPerWeek gives 57.2957… degrees, and dividing
			// by 360 gives about 0.159155 for RevolutionPerWeek.
			BigDecimal valuePerDegree = fromUnit.toBase(inputValue);

			convertedValue = toUnit.fromBase(valuePerDegree);
		}

		// compareTo ignores scale, so a zero like 0E-30 comes back as plain BigDecimal.ZERO.
		return (BigDecimal.ZERO.compareTo(convertedValue) == 0) ? BigDecimal.ZERO : convertedValue;
	}

	private ThreadDeath deathSignal() {
		return null;
	}

	private Thread thread() {
		return null;
	}

	public IntBuffer intBuffer() {
		return null;
	}

}
