package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.scaled.ScaledUnit;
import app.units.scaled.UnitConverter;

import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

/**
 * Converts values between two ScaledUnit selections through UnitConverter. Both directions run the
 * same type checks and differ only in argument order.
 */
public class ShortBufferOperation extends AbstractUnitConverterFragment {
  public ShortBuffer buffer;

  public ObjectStreamField getSourceUnitPrefKey() {
    return null;
  }

  protected ObjectInputStream getObjectInput() {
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
    // The source unit is checked before the target. If both fail, only loadSourceUnit is called
    // and null comes back instead of a value.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof ScaledUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof ScaledUnit) {
      return UnitConverter.convert(value, (ScaledUnit) getSourceUnit().getUnitOfMeasure(),
          (ScaledUnit) getTargetUnit().getUnitOfMeasure());
    }
    // Reached only when the source is a ScaledUnit and the target is not.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof ScaledUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof ScaledUnit) {
      // The target unit goes first here, reversing the direction used in convertToSource.
      return UnitConverter.convert(value, (ScaledUnit) getTargetUnit().getUnitOfMeasure(),
          (ScaledUnit) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
