package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import b.f.g.ratio.RatioConverter;
import b.f.g.ratio.RatioUnit;

import java.io.DataInputStream;
import java.math.BigDecimal;

/**
 * Converts values between two RatioUnit selections through RatioConverter.convert. Both directions
 * perform the same checks before casting.
 */
public class DataInputOperation extends AbstractUnitConverterFragment {

  protected DataInputStream input;

  public Double setupFragments() {
    return null;
  }

  private StringBuffer getSourceUnitPrefKey() {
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
    // The source is tested ahead of the target. If both fail, only loadSourceUnit runs and the
    // method returns null.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof RatioUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof RatioUnit) {
      return RatioConverter.convert(value, (RatioUnit) getSourceUnit().getUnitOfMeasure(),
          (RatioUnit) getTargetUnit().getUnitOfMeasure());
    }
    // Reached when the source is a RatioUnit but the target is not.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof RatioUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof RatioUnit) {
      // The target unit is passed first, reversing the direction of convertToSource.
      return RatioConverter.convert(value, (RatioUnit) getTargetUnit().getUnitOfMeasure(),
          (RatioUnit) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
