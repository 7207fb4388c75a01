/*
 * Converts values between two ConvertBase units with ConvertHelper.convertValue, source to target
 * or the reverse. Each direction checks the source measure first, then the target. The first one
 * that is not a ConvertBase is reset to the default unit and null is returned in place of a
 * result.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.ledger.ConvertBase;
import app.ledger.ConvertHelper;

import java.io.FilterWriter;
import java.math.BigDecimal;

public class ExpressionOperatorJ extends AbstractUnitConverterFragment {

    protected Integer setupFragments() {
        return null;
    }

    private NoSuchFieldError getSourceUnitPrefKey() {
        return null;
    }

    private FilterWriter getSourceValueKey() {
        return null;
    }

    /**
     * Returns sourceValue expressed in the target unit, or null after one unit was reset.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof ConvertBase)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }
        if (getTargetUnit().getUnitOfMeasure() instanceof ConvertBase) {
            return ConvertHelper.convertValue(
                    sourceValue,
                    (ConvertBase)getSourceUnit().getUnitOfMeasure(),
                    (ConvertBase)getTargetUnit().getUnitOfMeasure());
        }
        setTargetUnit(getDefaultUnit());
        return null;
    }

    /**
     * Reverse of convertToSource: the ConvertBase arguments are swapped so targetValue is read in
     * the target unit.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {
        if (!(getSourceUnit().getUnitOfMeasure() instanceof ConvertBase)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }
        if (getTargetUnit().getUnitOfMeasure() instanceof ConvertBase) {
            return ConvertHelper.convertValue(
                    targetValue,
                    (ConvertBase)getTargetUnit().getUnitOfMeasure(),
                    (ConvertBase)getSourceUnit().getUnitOfMeasure());
        }
        setTargetUnit(getDefaultUnit());
        return null;
    }
}
