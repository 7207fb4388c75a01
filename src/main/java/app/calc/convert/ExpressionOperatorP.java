/*
 * Converts amounts between two BaseCurrency2 units with CurrencyMathBase2.convert, from source to
 * target or back. Each method checks the source measure and then the target. The first that is not
 * a BaseCurrency2 is reset to the default unit and null is returned.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.rate.convert.BaseCurrency2;
import app.rate.convert.CurrencyMathBase2;

import java.io.CharArrayWriter;
import java.math.BigDecimal;

public class ExpressionOperatorP extends AbstractUnitConverterFragment {

    private ClassCastException castError;
    private Thread threadRef;

    /**
     * Returns sourceValue in the target currency, or null when a unit was just reset.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof BaseCurrency2)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof BaseCurrency2) {
            return CurrencyMathBase2.convert(sourceValue,
                    (BaseCurrency2) getSourceUnit().getUnitOfMeasure(),
                    (BaseCurrency2) getTargetUnit().getUnitOfMeasure());
        }

        // Only the target is replaced here, because the source already passed its check.
        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Same guards as convertToSource, with the BaseCurrency2 arguments swapped so targetValue is
     * read in the target unit.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof BaseCurrency2)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof BaseCurrency2) {
            return CurrencyMathBase2.convert(targetValue,
                    (BaseCurrency2) getTargetUnit().getUnitOfMeasure(),
                    (BaseCurrency2) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    public CharArrayWriter setupFragments() {
        return null;
    }
}
