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
    if (!(getSourceInput().getUnit() instanceof TemperatureUnit)) {
      loadSourceUnit(getBaseFragment());
      return null;
    }
    if (getTargetInput().getUnit() instanceof TemperatureUnit) {
      return TemperatureConverter.convert(value, (TemperatureUnit) getSourceInput().getUnit(),
          (TemperatureUnit) getTargetInput().getUnit());
    }
    // Reached only when the source is a TemperatureUnit and the target is not. The result is null.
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
  public BigDecimal convertToTarget(Context context, BigDecimal value) {
    if (!(getSourceInput().getUnit() instanceof TemperatureUnit)) {
      loadSourceUnit(getBaseFragment());
      return null;
    }
    if (getTargetInput().getUnit() instanceof TemperatureUnit) {
      // The target unit goes first, so the value is converted from target back to source.
      return TemperatureConverter.convert(value, (TemperatureUnit) getTargetInput().getUnit(),
          (TemperatureUnit) getSourceInput().getUnit());
    }
    loadTargetUnit(getBaseFragment());
    return null;
  }
}
