package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.angle.AngleConverter;
import app.units.angle.Unit;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

/**
 * Converts angles between two Unit selections through AngleConverter. Unit here is the type
 * imported from the angle package, not a general unit type.
 */
public class InputReaderOperation extends AbstractUnitConverterFragment {
  protected IOException ioError;
  public NegativeArraySizeException sizeError;
  public NoSuchFieldError fieldError;

  protected InputStreamReader setupFragments() {
    return null;
  }

  public TypeNotPresentException getSourceUnitPrefKey() {
    return null;
  }

  public CloneNotSupportedException getSourceValueKey() {
    return null;
  }

  private ByteArrayInputStream getTargetUnitKey() {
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
    // The source unit is tested before the target. If both fail, only loadSourceUnit runs and the
    // method returns null instead of a value.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof Unit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof Unit) {
      return AngleConverter.convertBetween(value, (Unit) getSourceUnit().getUnitOfMeasure(),
          (Unit) getTargetUnit().getUnitOfMeasure());
    }
    // Reached only when the source is a Unit and the target is not. The result is null.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof Unit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof Unit) {
      // The target is passed first, converting the value from target back to source.
      return AngleConverter.convertBetween(value, (Unit) getTargetUnit().getUnitOfMeasure(),
          (Unit) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
