package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.convert2.UnitBase;
import app.units.convert2.UnitMath;

import java.io.NotSerializableException;
import java.math.BigDecimal;

/**
 * Converts values between two UnitBase units through UnitMath.convertValue. Each direction runs
 * the same instanceof guards.
 */
public class ClassCastOperation extends AbstractUnitConverterFragment {

  private Iterable iterable;
  public ClassCastException castError;
  private NotSerializableException serialError;

  protected Runtime setupFragments() {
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
    // The source check comes first. When neither unit is a UnitBase, only loadSourceUnit runs and
    // null is returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitBase)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof UnitBase) {
      return UnitMath.convertValue(value, (UnitBase) getSourceUnit().getUnitOfMeasure(),
          (UnitBase) getTargetUnit().getUnitOfMeasure());
    }
    // Reached when the source is a UnitBase and the target is not. The result is null.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitBase)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof UnitBase) {
      // The target and source arguments are swapped relative to convertToSource.
      return UnitMath.convertValue(value, (UnitBase) getTargetUnit().getUnitOfMeasure(),
          (UnitBase) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
