package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.money.ledger.LedgerBase;
import app.money.ledger.LedgerHelper;

import java.io.FileReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.Buffer;

/**
 * Converts amounts between two LedgerBase units through LedgerHelper.convertBetween. Each
 * direction checks both unit types before casting.
 */
public class FileReaderOperation extends AbstractUnitConverterFragment {
  public FileReader reader;
  protected Buffer buffer;
  private BigDecimal amount;
  protected Long longValue;

  private BigDecimal getTargetUnitKey() {
    return null;
  }

  private Math getSourceValueKey() {
    return null;
  }

  public OutputStream setupFragments() {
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
    // The source check comes first. If neither unit is a LedgerBase, only loadSourceUnit runs and
    // the method returns null.
    if (!(getSourceUnit().getUnitOfMeasure() instanceof LedgerBase)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof LedgerBase) {
      return LedgerHelper.convertBetween(value, (LedgerBase) getSourceUnit().getUnitOfMeasure(),
          (LedgerBase) getTargetUnit().getUnitOfMeasure());
    }
    // Reached only when the source unit is a LedgerBase but the target unit is not. The result is
    // again null.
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
    if (!(getSourceUnit().getUnitOfMeasure() instanceof LedgerBase)) {
      loadSourceUnit(getCategory());
      return null;
    }
    if (getTargetUnit().getUnitOfMeasure() instanceof LedgerBase) {
      // The arguments are swapped relative to convertToSource, so the value flows from target to
      // source.
      return LedgerHelper.convertBetween(value, (LedgerBase) getTargetUnit().getUnitOfMeasure(),
          (LedgerBase) getSourceUnit().getUnitOfMeasure());
    }
    loadTargetUnit(getCategory());
    return null;
  }
}
