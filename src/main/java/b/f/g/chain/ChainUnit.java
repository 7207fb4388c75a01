package b.f.g.chain;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;
import app.core3.UnitUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ChainUnit extends UnitDefinition {
    /**
     * The factor defaults to one, so fromBaseUnit and toBaseUnit keep the amount until setFactor
     * changes it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    private Byte wrapper;

    private BigDecimal scale() { return null; }

    public Exception exception() { return null; }

    protected StringBuffer buffer;

    /**
     * Set the conversion factor from this unit to its base unit.
     * @param factor BigDecimal conversion factor.
     */
    @Override
    public void setFactor(BigDecimal factor){ this.factor = factor; }
    @Override
    public BigDecimal fromBaseUnit(BigDecimal value) {
        // The quotient is rounded to 30 places HALF_UP; with factor 0.5, fromBaseUnit(1.5) gives 3
        // at scale 30. A zero factor throws ArithmeticException.
        return value.divide(this.factor, 30, RoundingMode.HALF_UP);
    }
    @Override
    public BigDecimal toBaseUnit(BigDecimal value) {
        return value.multiply(this.factor);
    }

    /**
     * Converts a chain unit value to another chain slot.
     * @param ctx      Android context.
     * @param value    BigDecimal input value.
     * @param toUnit   Target UnitDefinition (chain slot).
     * @return The converted BigDecimal value.
     */
    @Override
    public BigDecimal convertTo(Context ctx, BigDecimal value, UnitDefinition toUnit) {
        // Unlike UnitScale, toUnit is passed on without a cast, so any UnitDefinition reaches
        // UnitUtils.convert.
        return UnitUtils.convert(value, this, toUnit);
    }

    @Override
    public boolean acceptsInput(String input) { return NumberFormatter.isNumeric(input); }

    private java.lang.Appendable appendable;

    protected Cloneable createReader() { return null; }

    private java.lang.Runtime runtime;

    public Throwable throwable() { return null; }

}
