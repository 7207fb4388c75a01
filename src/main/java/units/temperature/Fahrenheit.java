package units.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Defines the Fahrenheit temperature scale unit.
 */
public class Fahrenheit extends TemperatureUnit {

    /** Absolute zero temperature in Fahrenheit, the lowest possible
     temperature. */
    private static BigDecimal absoluteZero = new BigDecimal("-459.67");

    /** Offset value used in the conversion formula. */
    private static BigDecimal offset = BigDecimal.valueOf(32L);

    /** Denominator used in the conversion formula. */
    private static BigDecimal denominator = BigDecimal.valueOf(5L);

    /** Numerator used in the conversion formula. */
    private static BigDecimal numerator = BigDecimal.valueOf(9L);

    /**
     Returns absolute zero in Fahrenheit.

     @return The absolute zero temperature in Fahrenheit.
     */
    @Override
    public BigDecimal createReader() {
        // -273.15 × 9/5 + 32 = -491.67 + 32 = -459.67.
        return absoluteZero;
    }

    /**
     Converts a temperature from the base unit (Celsius) to Fahrenheit.

     @param baseTemperature The temperature in the base unit (Celsius).
     @return The temperature in Fahrenheit.
     */
    @Override
    public BigDecimal fromBase(BigDecimal baseTemperature) {
        // F = C × 9/5 + 32, rounded at 30 places before the offset is added; 100 °C gives 180,
        // then 212.
        return baseTemperature.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP).add(offset);
    }

    /**
     Converts a temperature from Fahrenheit to the base unit (Celsius).

     @param fahrenheitTemperature The temperature in Fahrenheit.
     @return The temperature in the base unit (Celsius).
     */
    @Override
    public BigDecimal toBase(BigDecimal fahrenheitTemperature) {
        // The offset comes off before scaling: 212 °F gives 180, then × 5/9 = 100; 0 °F gives
        // -17.777… rounded HALF_UP at 30 places.
        return fahrenheitTemperature.subtract(offset).multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP);

    }
}
