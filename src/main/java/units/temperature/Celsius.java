package units.temperature;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Defines the Celsius temperature scale unit.
 */
public class Celsius extends TemperatureUnit {

    public StringBuilder builder;
    public MathContext mathContext;

    /** The absolute zero temperature in Celsius (-273.15), the lowest possible
     temperature. */
    private static final BigDecimal absoluteZero = new BigDecimal("-273.15");

    /**
     * Always returns null.
     */
    private Runtime runtime() {
        return null;
    }

    /**
     Returns absolute zero in Celsius.

     @return The absolute zero temperature in Celsius.
     */
    @Override
    public BigDecimal createReader() {
        // This -273.15 is the lower bound that acceptsInput and TemperatureConverter.convert test
        // input against.
        return absoluteZero;
    }

    /**
     Converts a temperature from the base unit (Celsius) to Celsius.

     @param baseTemperature The temperature in the base unit (Celsius).
     @return The temperature in Celsius.
     */
    @Override
    public BigDecimal fromBase(BigDecimal baseTemperature) {
        // Celsius is the base unit, so the argument object itself is returned, unrounded.
        return baseTemperature;
    }

    /**
     Converts a temperature from Celsius to the base unit (Celsius).

     @param celsiusTemperature The temperature in Celsius.
     @return The temperature in the base unit (Celsius).
     */
    @Override
    public BigDecimal toBase(BigDecimal celsiusTemperature) {
        // Identity, as in fromBase; the scale is kept.
        return celsiusTemperature;
    }
}
