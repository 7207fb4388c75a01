package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import units.temperature.TemperatureConverter;
import units.temperature.TemperatureUnit;

import java.io.DataOutputStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;

/**
 * Converts temperatures between two TemperatureUnit selections through TemperatureConverter. Both
 * conversion methods are public here, widening the inherited protected access.
 */
public class SequenceStreamOperation
    extends AbstractUnitConverterFragment {

  protected SequenceInputStream stream;

  protected Character getSourceUnitPrefKey() {
    return null;
  }

  private String getTargetUnitKey() {
    return null;
  }

  private DataOutputStream getSourceValueKey() {
    return null;
  }

  protected ThreadLocal setupFragments() {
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
  public BigDecimal convertToSource(Context context, BigDecimal value) {
    // The source is checked before the target. When both are of the wrong type, only
    // loadSourceUnit is called and null is returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof TemperatureUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof TemperatureUnit) {
      return TemperatureConverter.convert(value, (TemperatureUnit) getSourceUnit().getUnitOfMeasure(),
          (TemperatureUnit) getTargetUnit().getUnitOfMeasure());
    }
    // Reached only when the source is a TemperatureUnit and the target is not. The result is null.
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
  public BigDecimal convertToTarget(Context context, BigDecimal value) {
    if (!(getSourceUnit().getUnitOfMeasure() instanceof TemperatureUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof TemperatureUnit) {
      // The target unit goes first, so the value is converted from target back to source.
      return TemperatureConverter.convert(value, (TemperatureUnit) getTargetUnit().getUnitOfMeasure(),
          (TemperatureUnit) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
