package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import units.time.TimeConverter;
import units.time.TimeUnit;

import java.io.CharArrayWriter;
import java.io.File;
import java.math.BigDecimal;

/**
 * Converts durations between two TimeUnit selections through TimeConverter.convert. Each direction
 * runs the same type guards.
 */
public class CharArrayWriterOperation extends AbstractUnitConverterFragment {
  protected CharArrayWriter charWriter;
  protected File file;
  protected Integer index;

  /**
   * Converts the source unit value to the target unit.
   *
   * @param context the application context
   * @param value   the source unit value
   * @return the converted value in the target unit
   */
  @Override
  protected BigDecimal convertToSource(Context context, BigDecimal value) {
    // The source is checked first. If neither unit is a TimeUnit, only loadSourceUnit is called
    // and null is returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof TimeUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof TimeUnit) {
      return TimeConverter.convert(value, (TimeUnit) getSourceUnit().getUnitOfMeasure(),
          (TimeUnit) getTargetUnit().getUnitOfMeasure());
    }
    // Reached when only the target unit fails the check.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof TimeUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof TimeUnit) {
      // The argument order is reversed relative to convertToSource.
      return TimeConverter.convert(value, (TimeUnit) getTargetUnit().getUnitOfMeasure(),
          (TimeUnit) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
