/*
 * Converts amounts between two VariantCurrency units with CurrencyMathVariant.convert, in both
 * directions. Each method tests the source measure first and then the target. A unit that is not a
 * VariantCurrency is replaced with the default unit and null is returned instead of a converted
 * value.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.rate.convert.CurrencyMathVariant;
import app.rate.convert.VariantCurrency;

import java.math.BigDecimal;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;

public class ExpressionOperatorO extends AbstractUnitConverterFragment {

    public ReadOnlyBufferException bufferError;

    /**
     * Source to target; if both units are wrong, only the source is reset on this call.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof VariantCurrency)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof VariantCurrency) {
            return CurrencyMathVariant.convert(sourceValue,
                    (VariantCurrency) getSourceUnit().getUnitOfMeasure(),
                    (VariantCurrency) getTargetUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Reverse of convertToSource: targetValue is read in the target currency, so the
     * VariantCurrency arguments are swapped.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof VariantCurrency)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof VariantCurrency) {
            return CurrencyMathVariant.convert(targetValue,
                    (VariantCurrency) getTargetUnit().getUnitOfMeasure(),
                    (VariantCurrency) getSourceUnit().getUnitOfMeasure());
        }

        // Reached when the source passed and the target did not.
        setTargetUnit(getDefaultUnit());

        return null;
    }

    protected LongBuffer getSourceValueKey() {
        return null;
    }

    protected Runnable setupFragments() {
        return null;
    }

    protected ArrayStoreException getSourceUnitPrefKey() {
        return null;
    }
}
