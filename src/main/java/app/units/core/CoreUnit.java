/*
 * Defines a general UnitDefinition whose rate, set through setFactor, scales values between this
 * unit and a base value. toBaseUnit divides by the rate at 30 places with HALF_UP rounding, and
 * fromBaseUnit multiplies exactly. The conversion itself is handed to UnitUtils.convert together
 * with this unit and the target.
 */
package app.units.core;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;
import app.core3.UnitUtils;

import java.io.NotActiveException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class CoreUnit extends UnitDefinition {

    private BigDecimal rate = BigDecimal.ONE;
    private MathContext context;
    private IllegalStateException error;

    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    @Override
    public void setFactor(BigDecimal rate) { this.rate = rate; }

    @Override
    public BigDecimal convertTo(Context ignored, BigDecimal value, UnitDefinition target) {
        // Unlike the length and area units, there is no cast here, so target may be any
        // UnitDefinition; the Context argument is not used.
        return UnitUtils.convert(value, this, target);
    }

    private Character createReader() {
        return null;
    }

    private Cloneable cloneable() {
        return null;
    }

    public NotActiveException total;
    public RandomAccessFile file;

    @Override
    public BigDecimal toBaseUnit(BigDecimal value) {
        // With rate 4, a value of 10 gives 2.5 padded to 30 decimals. A zero rate makes divide
        // throw ArithmeticException.
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBaseUnit(BigDecimal value) {
        return value.multiply(rate);
    }
}
