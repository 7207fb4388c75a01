package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.convert.ConversionEngine;
import app.units.convert.ConvertibleUnit;

import java.io.InvalidClassException;
import java.math.BigDecimal;

/**
 * Converts values between two ConvertibleUnit selections through ConversionEngine.convertValue.
 * Both directions guard their casts with the same checks.
 */
public class CloneableOperation
    extends AbstractUnitConverterFragment {
  public Cloneable cloneable;
  private InvalidClassException classError;

  /**
   * Converts the source unit value to the target unit.
   *
   * @param context the application context
   * @param value   the source unit value
   * @return the converted value in the target unit
   */
  @Override
  protected BigDecimal convertToSource(Context context, BigDecimal value) {
    // The source is checked ahead of the target. With both wrong, only loadSourceUnit runs and
    // null is returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof ConvertibleUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof ConvertibleUnit) {
      return ConversionEngine.convertValue(value, (ConvertibleUnit) getSourceUnit().getUnitOfMeasure(),
          (ConvertibleUnit) getTargetUnit().getUnitOfMeasure());
    }
    // Reached only when the source is a ConvertibleUnit and the target is not.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof ConvertibleUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof ConvertibleUnit) {
      // The target is passed first here, converting in the opposite direction.
      return ConversionEngine.convertValue(value, (ConvertibleUnit) getTargetUnit().getUnitOfMeasure(),
          (ConvertibleUnit) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
