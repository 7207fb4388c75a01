package units.frequency;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Base class for frequency units.
 */
public class FrequencyUnitOfMeasure extends UnitDefinition {

    /**
     * Amount of this unit that equals one base unit.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Set the conversion factor explicitly (defaults to 1).
     *
     * @param factor Amount of this unit in one base unit.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        // A zero factor makes toBaseUnit and scaleDown throw ArithmeticException. A null factor
        // makes all four conversions throw NullPointerException.
        this.factor = factor;
    }

    /**
     * Accept numeric values only.
     */
    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    /**
     * Convert a value from this unit to the target unit.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition target) {
        return FrequencyConverter.convert(
            value,
            this,
            (FrequencyUnitOfMeasure) target
        );
    }

    /**
     * Convert the given value to the base unit.
     */
    @Override
    public BigDecimal toBaseUnit(BigDecimal value) {
        // Divides here, the reverse of the force units. With factor 1000, a value of 5000 becomes
        // 5 at scale 30.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Convert the given value from the base unit to this unit.
     */
    @Override
    public BigDecimal fromBaseUnit(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * Convert a value from the base unit to this unit.
     */
    public BigDecimal scaleUp(BigDecimal value) {
        // Same arithmetic as fromBaseUnit. FrequencyConverter calls scaleUp and scaleDown, not the
        // overridden methods.
        return value.multiply(factor);
    }

    /**
     * Convert a value from this unit to the base unit.
     */
    public BigDecimal scaleDown(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public String toString() {
        return "FrequencyUnitOfMeasure{" +
            "factor=" + factor +
            '}';
    }
}
