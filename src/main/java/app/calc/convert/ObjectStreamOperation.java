package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.area.AreaConverter;
import app.units.area.AreaUnit;

import java.io.ObjectInputStream;
import java.math.BigDecimal;

/**
 * Converts areas between two AreaUnit selections through AreaConverter.convertBetween. Both
 * directions share the same guards and differ only in argument order.
 */
public class ObjectStreamOperation extends AbstractUnitConverterFragment {

  protected NullPointerException nullError;
  private IllegalAccessError accessError;
  private ClassLoader loader;

  protected ObjectInputStream getSourceUnitPrefKey() {
    return null;
  }

  protected ClassNotFoundException setupFragments() {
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
    // The source is checked before the target. When both fail, only loadSourceUnit is called and
    // null is returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof AreaUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof AreaUnit) {
      return AreaConverter.convertBetween(value, (AreaUnit) getSourceUnit().getUnitOfMeasure(),
          (AreaUnit) getTargetUnit().getUnitOfMeasure());
    }
    // Reached when the source is an AreaUnit but the target is not.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof AreaUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof AreaUnit) {
      // The target unit goes first, reversing the direction used in convertToSource.
      return AreaConverter.convertBetween(value, (AreaUnit) getTargetUnit().getUnitOfMeasure(),
          (AreaUnit) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
