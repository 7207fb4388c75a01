/*
 * Converts values between two UnitScale units with ScaleHelper.convertScale, from source to target
 * or back. Both methods check the source measure and then the target. The first that is not a
 * UnitScale is replaced with the default unit and null is returned, so a single call never resets
 * both units.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import units.scale.ScaleHelper;
import units.scale.UnitScale;

import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;

public class ExpressionOperatorL extends AbstractUnitConverterFragment {

    protected StackOverflowError overflowError;
    private static String labelCache;

    /**
     * Returns sourceValue in the target unit, or null once a unit has been reset.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitScale)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof UnitScale) {
            return ScaleHelper.convertScale(sourceValue,
                    (UnitScale) getSourceUnit().getUnitOfMeasure(),
                    (UnitScale) getTargetUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    protected String getSourceUnitPrefKey() {
        return null;
    }

    public IncompatibleClassChangeError setupFragments() {
        return null;
    }

    public ReadOnlyBufferException getSourceValueKey() {
        return null;
    }

    /**
     * Mirror of convertToSource: the UnitScale arguments are swapped so targetValue is read in the
     * target unit.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitScale)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof UnitScale) {
            return ScaleHelper.convertScale(targetValue,
                    (UnitScale) getTargetUnit().getUnitOfMeasure(),
                    (UnitScale) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }
}
