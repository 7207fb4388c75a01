package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.convert3.Conversions;
import app.units.convert3.UnitConverter;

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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitConverter)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof UnitConverter) {
      return Conversions.convertBetween(value, (UnitConverter) getSourceUnit().getUnitOfMeasure(),
          (UnitConverter) getTargetUnit().getUnitOfMeasure());
    }
    // Reached only when the source passed and the target failed the type check.
    loadTargetUnit(getCategory());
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitConverter)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof UnitConverter) {
      // The target unit is passed first, reversing the direction of convertToSource.
      return Conversions.convertBetween(value, (UnitConverter) getTargetUnit().getUnitOfMeasure(),
          (UnitConverter) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
