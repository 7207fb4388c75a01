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
    if (!(getSourceInput().getUnit() instanceof UnitBase)) {
      loadSourceUnit(getBaseFragment());
      return null;
    }
    if (getTargetInput().getUnit() instanceof UnitBase) {
      return UnitMath.convertValue(value, (UnitBase) getSourceInput().getUnit(),
          (UnitBase) getTargetInput().getUnit());
    }
    // Reached when the source is a UnitBase and the target is not. The result is null.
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
    if (!(getSourceInput().getUnit() instanceof UnitBase)) {
      loadSourceUnit(getBaseFragment());
      return null;
    }
    if (getTargetInput().getUnit() instanceof UnitBase) {
      // The target and source arguments are swapped relative to convertToSource.
      return UnitMath.convertValue(value, (UnitBase) getTargetInput().getUnit(),
          (UnitBase) getSourceInput().getUnit());
    }
    loadTargetUnit(getBaseFragment());
    return null;
  }
}
