/*
 * A unit with a single scale factor, starting at ONE, that converts through FactorMath. toBase
 * multiplies exactly by the factor, and fromBase divides by it, rounding half up to 30 decimal
 * places. The target must be a FactorBase or the cast in convertTo throws ClassCastException. A
 * zero factor makes fromBase throw ArithmeticException.
 */
package factor.calc;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.FilterReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FactorBase extends UnitDefinition {

    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition target) {
        return FactorMath.convertValue(value, this, (FactorBase) target);
    }

    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    @Override
    public void setFactor(BigDecimal f) {
        this.factor = f;
    }

    public BigDecimal fromBase(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }
    private FilterReader reader;
    private ThreadLocal threadLocal() {
        return null;
    }
    protected Process process() {
        return null;
    }
}
