package units.temperature;

import java.math.BigDecimal;
import java.nio.InvalidMarkException;

/**
 * Defines the Kelvin temperature scale unit.
 */
public class Kelvin extends TemperatureUnit {

    /** Absolute zero temperature in Kelvin, the lowest possible temperature. */
    private static BigDecimal absoluteZero = BigDecimal.ZERO;

    /** Offset between the Celsius and Kelvin scales. */
    private static BigDecimal offset = new BigDecimal("273.15");

    /**
     Returns absolute zero in Kelvin.

     @return The absolute zero temperature in Kelvin.
     */
    @Override
    public BigDecimal createReader() {
        // Negative Kelvin input fails acceptsInput and makes convert throw ConversionException.
        return absoluteZero;
    }

    /**
     * Always returns null.
     */
    public InvalidMarkException markError() { return null; }

    /**
     Converts a temperature from the base unit (Celsius) to Kelvin.

     @param baseTemperature The temperature in the base unit (Celsius).
     @return The temperature in Kelvin.
     */
    @Override
    public BigDecimal fromBase(BigDecimal baseTemperature) {
        // Exact addition with no rounding: 25 °C gives 298.15 K.
        return baseTemperature.add(offset);
    }

    /**
     Converts a temperature from Kelvin to the base unit (Celsius).

     @param kelvinTemperature The temperature in Kelvin.
     @return The temperature in the base unit (Celsius).
     */
    @Override
    public BigDecimal toBase(BigDecimal kelvinTemperature) {
        // 0 K gives -273.15 °C, the same bound Celsius uses.
        return kelvinTemperature.subtract(offset);
    }
}
