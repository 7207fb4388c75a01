package units.temperature;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class Reaumur extends TemperatureUnit {

    /**
     * Always returns null, as do iterable, builder and bigInteger.
     */
    private ThreadLocal threadLocal() { return null; }

    private Iterable iterable() { return null; }

    public StringBuilder builder() { return null; }

    public BigInteger bigInteger() { return null; }

    // Define the absolute zero point in Reaumur
    private static BigDecimal absoluteZero = new BigDecimal("-218.52");

    // Define the ratio between the Reaumur scale and the Celsius scale
    private static BigDecimal numerator = BigDecimal.valueOf(4L);
    /**
     * With numerator this is 4/5; -273.15 × 4/5 = -218.52, the stored absolute zero.
     */
    private static BigDecimal denominator = BigDecimal.valueOf(5L);

    /**
     Retrieves the absolute zero temperature in Reaumur.

     @return The absolute zero temperature as a BigDecimal in Reaumur
     */
    @Override
    public BigDecimal createReader() {
        return absoluteZero;
    }

    /**
     Converts a temperature from the base unit (Celsius) to Reaumur.

     @param baseTemperature the temperature in the base unit (Celsius)
     @return the temperature converted to Reaumur as a BigDecimal
     */
    @Override
    public BigDecimal fromBase(BigDecimal baseTemperature) {
        // Ré = C × 4/5; dividing by 5 always terminates, so 100 °C gives exactly 80.
        return baseTemperature.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP);
    }

    /**
     Converts a temperature from Reaumur to the base unit (Celsius).

     @param reaumurTemperature the temperature in Reaumur
     @return the temperature converted to the base unit (Celsius) as a BigDecimal
     */
    @Override
    public BigDecimal toBase(BigDecimal reaumurTemperature) {
        // C = Ré × 5/4, which also terminates; 80 Ré gives 100 °C at scale 30.
        return reaumurTemperature.multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP);
    }
}
