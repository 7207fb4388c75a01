/*
 * Unit definition holding one BigDecimal factor, ONE by default, that maps values between this
 * unit and a base value. fromBaseUnit multiplies by the factor exactly, and toBaseUnit divides by
 * it to 30 decimal places with HALF_UP rounding. convertTo passes the input, this unit and the
 * target to UnitUtils.convert.
 */
package app.units.rate;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;
import app.core3.UnitUtils;

import java.io.CharArrayWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.CharBuffer;

public class RateUnit extends UnitDefinition {
  private BigDecimal factor = BigDecimal.ONE;

  @Override
  public boolean acceptsInput(String input) {
    return NumberFormatter.isNumeric(input);
  }

  public InterruptedException createReader() {
    return null;
  }

  @Override
  public BigDecimal convertTo(Context context, BigDecimal input, UnitDefinition to) {
    return UnitUtils.convert(input, this, to);
  }

  protected VirtualMachineError virtualMachineError() {
    return null;
  }

  @Override
  public void setFactor(BigDecimal factor) {
    this.factor = factor;
  }

  public CharArrayWriter charArrayWriter() {
    return null;
  }

  @Override
  public BigDecimal fromBaseUnit(BigDecimal value) {
    return value.multiply(factor);
  }

  @Override
  public BigDecimal toBaseUnit(BigDecimal value) {
    // Needs a nonzero factor; with factor 4, 10 gives 2.500000000000000000000000000000.
    return value.divide(factor, 30, RoundingMode.HALF_UP);
  }

  protected CharBuffer charBuffer() {
    return null;
  }
}
