/*
 * Converts amounts between two AltCurrency units with CurrencyMathAlt.convert, source to target or
 * the reverse. The source measure is checked before the target. The first one that is not an
 * AltCurrency is set to the default unit and the method returns null, so at most one unit is reset
 * per call.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.rate.convert.AltCurrency;
import app.rate.convert.CurrencyMathAlt;

import java.math.BigDecimal;
import java.nio.CharBuffer;
import java.nio.IntBuffer;

public class ExpressionOperatorN extends AbstractUnitConverterFragment {

    protected CharBuffer charBuffer;

    /**
     * Returns sourceValue in the target currency, or null after a reset.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof AltCurrency)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof AltCurrency) {
            return CurrencyMathAlt.convert(sourceValue,
                    (AltCurrency) getSourceUnit().getUnitOfMeasure(),
                    (AltCurrency) getTargetUnit().getUnitOfMeasure());
        }

        // Only the target failed its check, so the source unit is kept.
        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Same checks as convertToSource, with the AltCurrency arguments passed target first.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof AltCurrency)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof AltCurrency) {
            return CurrencyMathAlt.convert(targetValue,
                    (AltCurrency) getTargetUnit().getUnitOfMeasure(),
                    (AltCurrency) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    protected UnknownError setupFragments() {
        return null;
    }

    private BigDecimal getSourceValueKey() {
        return null;
    }

    protected IntBuffer getSourceUnitPrefKey() {
        return null;
    }
}
