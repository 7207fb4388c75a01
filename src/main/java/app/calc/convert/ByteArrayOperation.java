package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.core3.UnitUtils;
import app.units.scale.ScaledUnit;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

/**
 * Converts values between two ScaledUnit selections through UnitUtils.convert. Both directions run
 * the same checks.
 */
public class ByteArrayOperation extends AbstractUnitConverterFragment {
  public ByteArrayOutputStream bytes;
  protected MappedByteBuffer mappedBuffer;
  protected Double ratio;
  private StringIndexOutOfBoundsException indexError;

  protected ByteBuffer setupFragments() {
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
    // The source is checked first. If both units fail, only loadSourceUnit runs and null is
    // returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof ScaledUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof ScaledUnit) {
      // The instanceof checks guard this call, but the units are passed to UnitUtils.convert
      // without a cast.
      return UnitUtils.convert(value, getSourceUnit().getUnitOfMeasure(), getTargetUnit().getUnitOfMeasure());
    }
    // Reached when only the target unit is not a ScaledUnit.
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
      // The argument order is reversed relative to convertToSource.
      return UnitUtils.convert(value, getTargetUnit().getUnitOfMeasure(), getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
