package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.core3.UnitUtils;
import b.f.g.chain.ChainUnit;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

/**
 * Converts values between two ChainUnit selections through UnitUtils.convert. Both directions
 * share the same guards.
 */
public class IterableOperation extends AbstractUnitConverterFragment {

  protected BufferUnderflowException setupFragments() {
    return null;
  }

  public IOException getSourceUnitPrefKey() {
    return null;
  }

  private Iterable getSourceValueKey() {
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
    // The source is checked first. With both units wrong, only loadSourceUnit runs and null is
    // returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof ChainUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof ChainUnit) {
      // The ChainUnit checks guard this call, but the units reach UnitUtils.convert uncast.
      return UnitUtils.convert(value, getSourceUnit().getUnitOfMeasure(), getTargetUnit().getUnitOfMeasure());
    }
    // Reached only when the target is the unit that fails.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof ChainUnit)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof ChainUnit) {
      // The argument order is swapped relative to convertToSource.
      return UnitUtils.convert(value, getTargetUnit().getUnitOfMeasure(), getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }

  private StackOverflowError getTargetUnitKey() {
    return null;
  }
}
