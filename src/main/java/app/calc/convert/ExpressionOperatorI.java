/*
 * Converts values between two Money units through RateConverter.convert, in either direction. A
 * unit whose measure is not a Money is replaced by the default unit and the method returns null.
 * convertToSource tests the source first, while convertToTarget nests the target test inside the
 * source test; both still reset the source when it is wrong and otherwise the target.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.exchange.Money;
import app.exchange.RateConverter;

import java.io.StringWriter;
import java.math.BigDecimal;

public class ExpressionOperatorI extends AbstractUnitConverterFragment {

    /**
     * Source to target; at most one unit is reset per call, and the source takes priority.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof Money)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof Money) {
            return RateConverter.convert(sourceValue,
                    (Money) getSourceUnit().getUnitOfMeasure(),
                    (Money) getTargetUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        // As in convertToSource, a target of the wrong type is reset to the default and null is
        // returned.
        if (getSourceUnit().getUnitOfMeasure() instanceof Money) {
            if (!(getTargetUnit().getUnitOfMeasure() instanceof Money)) {
                setTargetUnit(getDefaultUnit());
                return null;
            }
            // Both units are a Money here, so these casts are safe.
            return RateConverter.convert(targetValue, (Money) getTargetUnit().getUnitOfMeasure(), (Money) getSourceUnit().getUnitOfMeasure());
        }


        // Reached only when the source measure is not a Money; the target is left as it is.
        setSourceUnit(getDefaultUnit());

        return null;
    }

    private ClassNotFoundException getSourceUnitPrefKey() {
        return null;
    }

    public SecurityException setupFragments() {
        return null;
    }

    private StringWriter getSourceValueKey() {
        return null;
    }

    private static String sharedName;
}
