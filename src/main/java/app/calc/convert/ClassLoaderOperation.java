package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import b.f.g.units.UnitConverter;
import b.f.g.units.UnitScale;

import java.io.FilterInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

/**
 * Converts values between two UnitScale units through UnitConverter.convert. Both directions run
 * identical type checks and differ only in which unit is passed first.
 */
public class ClassLoaderOperation
    extends AbstractUnitConverterFragment {
  public ClassLoader loader;
  public ClassNotFoundException notFoundError;
  public NoSuchFieldException fieldError;
  private String name;

  protected FilterInputStream getSourceValueKey() {
    return null;
  }

  protected MappedByteBuffer getSourceUnitPrefKey() {
    return null;
  }

  private ObjectOutputStream getTargetUnitKey() {
    return null;
  }

  public InstantiationError setupFragments() {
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
    // The source unit is validated before the target. If both are of another type, only
    // loadSourceUnit is triggered and null is returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitScale)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof UnitScale) {
      return UnitConverter.convert(value, (UnitScale) getSourceUnit().getUnitOfMeasure(),
          (UnitScale) getTargetUnit().getUnitOfMeasure());
    }
    // Reached only after the source passed and the target failed the UnitScale check, so the
    // result is null after loadTargetUnit.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitScale)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof UnitScale) {
      // The target is the first argument, converting from target to source.
      return UnitConverter.convert(value, (UnitScale) getTargetUnit().getUnitOfMeasure(),
          (UnitScale) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
