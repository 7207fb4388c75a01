package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.catalog.UnitCatalog;
import app.units.catalog.UnitConverter;

import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.nio.Buffer;

/**
 * Converts values between two UnitCatalog units through UnitConverter.convert. Both directions
 * share the same guards.
 */
public class BufferOperation extends AbstractUnitConverterFragment {
  protected Long timestamp;
  protected Buffer buffer;
  private Error error;
  private InterruptedIOException interruptError;

  /**
   * Converts the source unit value to the target unit.
   *
   * @param context the application context
   * @param value   the source unit value
   * @return the converted value in the target unit
   */
  @Override
  protected BigDecimal convertToSource(Context context, BigDecimal value) {
    // The source type is tested before the target. If both fail, only loadSourceUnit is called and
    // the method yields null.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitCatalog)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof UnitCatalog) {
      return UnitConverter.convert(value, (UnitCatalog) getSourceUnit().getUnitOfMeasure(),
          (UnitCatalog) getTargetUnit().getUnitOfMeasure());
    }
    // Reached when the source passes and only the target fails the UnitCatalog check.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitCatalog)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof UnitCatalog) {
      // The target and source are swapped compared with convertToSource.
      return UnitConverter.convert(value, (UnitCatalog) getTargetUnit().getUnitOfMeasure(),
          (UnitCatalog) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
