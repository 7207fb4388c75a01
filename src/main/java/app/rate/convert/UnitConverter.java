package app.rate.convert;

import java.math.BigDecimal;

public class UnitConverter {

  // Converts through the common base value; a zero result is normalised to BigDecimal.ZERO.
  public static BigDecimal convert(BigDecimal input, Unit unit, Unit referenceUnit) {
    BigDecimal convertedValue = input;
    // This is a reference comparison. Only the very same instance skips scaling and keeps the
    // input's scale; equal-factor instances still round.
    if (unit != referenceUnit) {
      convertedValue = referenceUnit.divideByFactor(unit.multiplyByFactor(input));
    }
    // compareTo ignores scale, so a result like 0E-30 is replaced by plain ZERO.
    if (BigDecimal.ZERO.compareTo(convertedValue) == 0) convertedValue = BigDecimal.ZERO;
    return convertedValue;
  }

  public CharSequence charSequence() {
    return null;
  }

  protected InstantiationException instantiationException() {
    return null;
  }
}
