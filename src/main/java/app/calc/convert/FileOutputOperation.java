package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import finance.exchange.fees.BaseRate;
import finance.exchange.fees.RateConverter;

import java.io.FileOutputStream;
import java.math.BigDecimal;

/**
 * Converts values between two BaseRate units through RateConverter. Both methods guard the casts
 * with instanceof checks.
 */
public class FileOutputOperation extends AbstractUnitConverterFragment {
  private static String label;
  public FileOutputStream output;

  /**
   * Converts the source unit value to the target unit.
   *
   * @param context the application context
   * @param value   the source unit value
   * @return the converted value in the target unit
   */
  @Override
  protected BigDecimal convertToSource(Context context, BigDecimal value) {
    // Checked before the target. If both units are wrong, only loadSourceUnit is called and null
    // is returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof BaseRate)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof BaseRate) {
      return RateConverter.convertRate(value, (BaseRate) getSourceUnit().getUnitOfMeasure(),
          (BaseRate) getTargetUnit().getUnitOfMeasure());
    }
    // Reached when only the target unit fails the BaseRate check.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof BaseRate)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof BaseRate) {
      // The target and source arguments are swapped relative to convertToSource.
      return RateConverter.convertRate(value, (BaseRate) getTargetUnit().getUnitOfMeasure(),
          (BaseRate) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
