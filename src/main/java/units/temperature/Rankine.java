package units.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;

public class Rankine extends TemperatureUnit {

    private CloneNotSupportedException cloneError() { return null; }

    public UnsupportedOperationException unsupportedError;
    // °R
    private static BigDecimal absoluteZero = BigDecimal.ZERO;

    private static BigDecimal kelvinOffset = new BigDecimal("273.15");
    /**
     * Must equal kelvinOffset × 9/5: 273.15 × 1.8 = 491.67, so 0 °C and 491.67 °R map to each
     * other both ways.
     */
    private static BigDecimal rankineOffset = new BigDecimal("491.67");
    private static BigDecimal denominator = BigDecimal.valueOf(5L);
    private static BigDecimal numerator = BigDecimal.valueOf(9L);

    protected MappedByteBuffer mappedBuffer() { return null; }

    /**
     Returns the absolute zero temperature in Rankine.

     @return The absolute zero temperature in Rankine.
     */
    @Override
    public BigDecimal createReader() {
        return absoluteZero;
    }


    /**
     Converts a temperature from the base unit (Celsius) to Rankine.

     @param baseTemperature The temperature in the base unit (Celsius).
     @return The temperature in Rankine.
     */
    @Override
    public BigDecimal fromBase(BigDecimal baseTemperature) {
        // Shift to the Kelvin zero first, then scale: 0 °C gives 273.15 × 9/5 = 491.67 °R.
        return baseTemperature.add(kelvinOffset).multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP);
    }

    /**
     Converts a temperature from Rankine to the base unit (Celsius).

     @param rankineTemperature The temperature in Rankine.
     @return The temperature in the base unit (Celsius).
     */
    @Override
    public BigDecimal toBase(BigDecimal rankineTemperature) {
        // Inverse order: subtract 491.67, then × 5/9; 0 °R gives exactly -273.15 °C.
        return rankineTemperature.subtract(rankineOffset).multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP);
    }
}
