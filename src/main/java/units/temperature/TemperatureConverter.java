/*
 * Converts temperatures in one static method. It checks the value against the source unit's
 * createReader bound, then goes out through the source's toBase and in through the target's
 * fromBase.
 */
package units.temperature;

import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;

import unit.converter.error.ConversionException;

public class TemperatureConverter {

    protected BufferOverflowException overflowError() { return null; }
    protected LineNumberReader reader;
    private ObjectOutputStream output;
    private String label;
    private IndexOutOfBoundsException error;

    // Converts through the base unit; values below the source unit's absolute zero are rejected.
    public static BigDecimal convert(BigDecimal value, TemperatureUnit fromUnit, TemperatureUnit toUnit) {
        // compareTo ignores scale, so in Celsius both -273.15 and -273.150 pass. Anything lower
        // throws before any arithmetic runs.
        if (value.compareTo(fromUnit.createReader()) < 0)
            throw new ConversionException(-3);
        BigDecimal convertedValue = toUnit.fromBase(fromUnit.toBase(value));
        // Example: 32 Fahrenheit to Celsius gives a zero at scale 30 from the divide, and
        // BigDecimal.ZERO is returned instead.
        return BigDecimal.ZERO.compareTo(convertedValue) == 0 ? BigDecimal.ZERO : convertedValue;
    }
}
