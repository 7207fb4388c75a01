/*
 * Defines a unit holding one BigDecimal factor, default ONE. fromBaseUnit multiplies by it
 * exactly, and toBaseUnit divides by it at scale 30 with HALF_UP rounding. Conversion goes to
 * UnitUtils.convert with this unit as the source, and input is accepted when
 * NumberFormatter.isNumeric allows it.
 */
package app.units.scale;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;
import app.core3.UnitUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ReadOnlyBufferException;

public class ScaledUnit extends UnitDefinition {
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal fromBaseUnit(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * A zero factor makes this throw ArithmeticException.
     */
    @Override
    public BigDecimal toBaseUnit(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition targetUnit) {
        return UnitUtils.convert(value, this, targetUnit);
    }

    protected Buffer buffer() {
        return null;
    }

    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    public ClassNotFoundException classNotFound() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    protected ReadOnlyBufferException readOnlyError() {
        return null;
    }
}
