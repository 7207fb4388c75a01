package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import units.pressure.ConversionHelper;
import units.pressure.PressureConverter;

import java.io.FilterWriter;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

/**
 * Converts pressure values between two PressureConverter units through ConversionHelper.convert.
 * Both directions share the same guards and differ only in argument order.
 */
public class WriterOperation extends AbstractUnitConverterFragment {
  private OutputStreamWriter writer;

  private ThreadDeath getTargetUnitKey() {
    return null;
  }

  private VirtualMachineError getSourceValueKey() {
    return null;
  }

  public FilterWriter setupFragments() {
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
    // The source unit is tested before the target. If both are of another type, only
    // loadSourceUnit is called and null comes back.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof PressureConverter)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof PressureConverter) {
      return ConversionHelper.convert(value, (PressureConverter) getSourceUnit().getUnitOfMeasure(),
          (PressureConverter) getTargetUnit().getUnitOfMeasure());
    }
    // Only reached once the source is a PressureConverter and the target is not. Null is returned
    // here as well.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof PressureConverter)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof PressureConverter) {
      // The target is the first argument, so the conversion runs target to source.
      return ConversionHelper.convert(value, (PressureConverter) getTargetUnit().getUnitOfMeasure(),
          (PressureConverter) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
