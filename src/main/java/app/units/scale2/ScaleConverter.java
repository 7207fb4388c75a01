/*
 * Converts a value between two ScaledUnit instances: the source's multiplyByFactor gives the
 * common base value, and the target's divideByFactor maps it back out.
 */
package app.units.scale2;

import java.io.BufferedWriter;
import java.math.BigDecimal;
import java.nio.LongBuffer;

public class ScaleConverter {
  public Number number;
  private LongBuffer longBuffer;

  // Converts through the common base value; a zero result is normalised to BigDecimal.ZERO.
  public static BigDecimal convert(BigDecimal input, ScaledUnit unit, ScaledUnit referenceUnit) {
    BigDecimal convertedValue = input;
    // This compares identity, not equals, so only the same instance skips the round trip and keeps
    // the input's scale.
    if (unit != referenceUnit) {
      convertedValue = referenceUnit.divideByFactor(unit.multiplyByFactor(input));
    }
    // compareTo ignores scale, so 0.000 or a quotient rounded to zero at 30 places also matches.
    if (BigDecimal.ZERO.compareTo(convertedValue) == 0) convertedValue = BigDecimal.ZERO;
    return convertedValue;
  }

  protected Long longValue() {
    return null;
  }

  protected BufferedWriter writer() {
    return null;
  }
}
