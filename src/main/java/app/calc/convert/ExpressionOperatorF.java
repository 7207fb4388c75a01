/*
 * Converts amounts between two Currency units with CurrencyMath.convert, source to target or back.
 * The source unit's type is checked before the target's. A mismatched unit is set to the default
 * and the method returns null without converting.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.rate.convert.Currency;
import app.rate.convert.CurrencyMath;

import java.io.StreamTokenizer;
import java.math.BigDecimal;

public class ExpressionOperatorF extends AbstractUnitConverterFragment {

    public StreamTokenizer tokenizer;

    /**
     * Returns sourceValue in the target currency, or null after resetting one unit.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof Currency)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof Currency) {
            return CurrencyMath.convert(sourceValue,
                    (Currency) getSourceUnit().getUnitOfMeasure(),
                    (Currency) getTargetUnit().getUnitOfMeasure());
        }

        // Only the target is wrong here, so the source stays as chosen.
        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Same guards as convertToSource; only the Currency argument order is swapped.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof Currency)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof Currency) {
            return CurrencyMath.convert(targetValue,
                    (Currency) getTargetUnit().getUnitOfMeasure(),
                    (Currency) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }
}
