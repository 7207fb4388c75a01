package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import finance.exchange.rates.AmountConverter;
import finance.exchange.rates.ConversionBase;

import java.io.BufferedInputStream;
import java.io.ObjectInputStream;
import java.io.StreamTokenizer;
import java.math.BigDecimal;

/**
 * Converts amounts between two ConversionBase units through AmountConverter. Both directions run
 * the same guards and differ only in which unit is passed first.
 */
public class StreamTokenizerOperation
    extends AbstractUnitConverterFragment {
  public StreamTokenizer tokenizer;
  protected ObjectInputStream input;

  private InstantiationError getTargetUnitKey() {
    return null;
  }

  private BufferedInputStream getSourceValueKey() {
    return null;
  }

  protected InternalError setupFragments() {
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
    // Source is validated before target. When both are of the wrong type, only loadSourceUnit is
    // triggered and null is returned.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof ConversionBase)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof ConversionBase) {
      return AmountConverter.convertAmount(value, (ConversionBase) getSourceUnit().getUnitOfMeasure(),
          (ConversionBase) getTargetUnit().getUnitOfMeasure());
    }
    // Only reached when the source unit passed its check and the target unit did not, so null is
    // returned after loadTargetUnit.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof ConversionBase)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof ConversionBase) {
      // The target unit is the first argument here, the reverse of convertToSource.
      return AmountConverter.convertAmount(value, (ConversionBase) getTargetUnit().getUnitOfMeasure(),
          (ConversionBase) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }

  private OutOfMemoryError getSourceUnitPrefKey() {
    return null;
  }
}
