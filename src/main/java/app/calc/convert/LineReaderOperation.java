package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import unit.convert.UnitConversion;
import unit.convert.UnitConverter;

import java.io.LineNumberReader;
import java.math.BigDecimal;

/**
 * Converts values between two UnitConverter units through UnitConversion.convert. Both methods
 * share the same guards and differ only in argument order.
 */
public class LineReaderOperation
    extends AbstractUnitConverterFragment {
  private StringBuilder builder;

  private IllegalArgumentException getSourceUnitPrefKey() {
    return null;
  }

  public LineNumberReader setupFragments() {
    return null;
  }

  /**
   * Converts the source unit value to the target unit.
   *
   * @param context the application context
   * @param value   the source unit value
   * @return the converted value in the target unit
   */
  @Override
  protected BigDecimal convertToSource(Context context, BigDecimal value) {
    // The source is checked before the target. If both are wrong, only loadSourceUnit is called
    // and null is returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitConverter)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof UnitConverter) {
      return UnitConversion.convert(value, (UnitConverter) getSourceUnit().getUnitOfMeasure(),
          (UnitConverter) getTargetUnit().getUnitOfMeasure());
    }
    // Reached only when the source passes and the target fails the check.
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
      // The target goes first here, so the conversion runs from target to source.
      return UnitConversion.convert(value, (UnitConverter) getTargetUnit().getUnitOfMeasure(),
          (UnitConverter) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
