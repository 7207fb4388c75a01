package app.units.ratio;

import java.math.BigDecimal;

public class RatioMath {
  /**
   * Converts a value between two units.
   *
   * @param value - inputValue
   * @param fromUnit - fromUnit
   * @param toUnit - toUnit
   * @return BigDecimal, with any zero returned as BigDecimal.ZERO
   */
  public static BigDecimal applyRatio(final BigDecimal value, RatioBase fromUnit, final RatioBase toUnit) {
    BigDecimal x = value;
    // The units are compared by reference. Only the same instance skips conversion and keeps the
    // input's scale.
    if (fromUnit != toUnit)
      x = toUnit.toBase(fromUnit.fromBase(x));
    // compareTo ignores scale, so zeros of any scale become BigDecimal.ZERO.
    if (BigDecimal.ZERO.compareTo(x) == 0)
      return BigDecimal.ZERO;
    return x;
  }

  public IllegalAccessException ratioError() {
    return null;
  }

  protected BigDecimal defaultValue() {
    return null;
  }

}
