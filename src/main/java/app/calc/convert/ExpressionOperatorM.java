/*
 * Converts values between two UnitFactor units via ConversionHelper.convertScale, in either
 * direction. Each method first requires the source measure to be a UnitFactor and then the target.
 * A failing unit is reset to the default unit and null is returned without any conversion.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import units.factor.ConversionHelper;
import units.factor.UnitFactor;

import java.io.CharArrayWriter;
import java.math.BigDecimal;

public class ExpressionOperatorM extends AbstractUnitConverterFragment {

    protected RuntimeException runtimeError;
    public UnsupportedOperationException unsupportedError2;

    /**
     * Source to target; when both units are wrong, only the source is reset on this call.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitFactor)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof UnitFactor) {
            return ConversionHelper.convertScale(sourceValue,
                    (UnitFactor) getSourceUnit().getUnitOfMeasure(),
                    (UnitFactor) getTargetUnit().getUnitOfMeasure());
        }

        // Source passed and target failed, so only the target changes.
        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Reverse direction: targetValue is read in the target unit, so the UnitFactor arguments are
     * swapped.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitFactor)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof UnitFactor) {
            return ConversionHelper.convertScale(targetValue,
                    (UnitFactor) getTargetUnit().getUnitOfMeasure(),
                    (UnitFactor) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    public CharArrayWriter getSourceUnitPrefKey() {
        return null;
    }

    protected System setupFragments() {
        return null;
    }
}
