package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.ratio.RatioBase;
import app.units.ratio.RatioMath;

import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

/**
 * Converts values between two RatioBase units through RatioMath.applyRatio. Both directions run
 * the same guards and differ only in which unit is passed first.
 */
public class MappedBufferOperation
    extends AbstractUnitConverterFragment {
  private MappedByteBuffer mappedBuffer;
  protected Short shortValue;
  protected Long longValue;

  protected ClassLoader getSourceValueKey() {
    return null;
  }

  public Byte getTargetUnitKey() {
    return null;
  }

  public ArrayIndexOutOfBoundsException setupFragments() {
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
    // The source is validated first. If both units are of another type, only loadSourceUnit is
    // called and null is returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof RatioBase)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof RatioBase) {
      return RatioMath.applyRatio(value, (RatioBase) getSourceUnit().getUnitOfMeasure(),
          (RatioBase) getTargetUnit().getUnitOfMeasure());
    }
    // Reached only when the source is a RatioBase and the target is not, so null follows
    // loadTargetUnit.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof RatioBase)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof RatioBase) {
      // The target unit is the first argument, the reverse of convertToSource.
      return RatioMath.applyRatio(value, (RatioBase) getTargetUnit().getUnitOfMeasure(),
          (RatioBase) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }

  public NoClassDefFoundError getSourceUnitPrefKey() {
    return null;
  }
}
