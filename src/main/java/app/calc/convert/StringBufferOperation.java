package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.convert3.Conversions;
import app.calc.units.conversions.UnitConverter;

import java.math.BigDecimal;

/**
 * Converts values between two UnitConverter units through Conversions.convertBetween. Each
 * direction checks both types before casting.
 */
public class StringBufferOperation
    extends AbstractUnitConverterFragment {

  public StringBuffer text;

  /**
   * Converts the source unit value to the target unit.
   *
   * @param context the application context
   * @param value   the source unit value
   * @return the converted value in the target unit
   */
  @Override
  protected BigDecimal convertToSource(Context context, BigDecimal value) {
    // The source is checked first, so with both units wrong only loadSourceUnit runs and the
    // result is null.
    if (!(getSourceInput().getUnit() instanceof UnitConverter)) {
      loadSourceUnit(getBaseFragment());
      return null;
    }
    if (getTargetInput().getUnit() instanceof UnitConverter) {
      return Conversions.convertBetween(value, (UnitConverter) getSourceInput().getUnit(),
          (UnitConverter) getTargetInput().getUnit());
    }
    // Reached only when the source passed and the target failed the type check.
    loadTargetUnit(getBaseFragment());
    return null;
  }

  /**
   * Converts the target unit value back to the source unit.
   *
   * @param context the application context
   * @param value   the target unit value
   * @return the converted value in the source unit
   */
  @Override
  protected BigDecimal convertToTarget(Context context, BigDecimal value) {
    if (!(getSourceInput().getUnit() instanceof UnitConverter)) {
      loadSourceUnit(getBaseFragment());
      return null;
    }
    if (getTargetInput().getUnit() instanceof UnitConverter) {
      // The target unit is passed first, reversing the direction of convertToSource.
      return Conversions.convertBetween(value, (UnitConverter) getTargetInput().getUnit(),
          (UnitConverter) getSourceInput().getUnit());
    }
    loadTargetUnit(getBaseFragment());
    return null;
  }
}
