/*
 * Converts amounts between two CurrencyAmount units through RateConverter2.convert, in both
 * directions. Each method checks the source measure before the target. When one is not a
 * CurrencyAmount it is set to the default unit and null is returned, so only one unit changes per
 * call.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.streams.CurrencyAmount;
import app.streams.RateConverter2;

import java.io.FilterInputStream;
import java.math.BigDecimal;

public class ExpressionOperatorK extends AbstractUnitConverterFragment {

    protected IllegalAccessException accessError;
    public AssertionError assertionError;
    protected UnsupportedClassVersionError classVersionError;

    private FilterInputStream streamRef;

    /**
     * Source to target; a null result means a unit was reset and no conversion ran.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof CurrencyAmount)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof CurrencyAmount) {
            return RateConverter2.convert(sourceValue,
                    (CurrencyAmount) getSourceUnit().getUnitOfMeasure(),
                    (CurrencyAmount) getTargetUnit().getUnitOfMeasure());
        }

        // The source passed its check, so only the target is reset.
        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Same guards, with the CurrencyAmount arguments passed target first, source second.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof CurrencyAmount)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof CurrencyAmount) {
            return RateConverter2.convert(targetValue,
                    (CurrencyAmount) getTargetUnit().getUnitOfMeasure(),
                    (CurrencyAmount) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }
}
