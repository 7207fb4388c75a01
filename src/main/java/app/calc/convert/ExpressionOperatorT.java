package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import units.pressure2.ForceUnitOfMeasure;
import units.pressure2.UnitConverter;

import java.io.FileInputStream;
import java.math.BigDecimal;

public class ExpressionOperatorT extends AbstractUnitConverterFragment {

    protected StringBuffer stringBuffer;

    public CharSequence charSequence;
    private Throwable throwableRef;

    /**
     * Converts sourceValue from the source ForceUnitOfMeasure to the target one with the
     * pressure UnitConverter. A unit of another type is reset to the default and null is returned.
     * Only one unit is reset per call, the source first.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof ForceUnitOfMeasure)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof ForceUnitOfMeasure) {
            return UnitConverter.convert(sourceValue,
                    (ForceUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (ForceUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Converts targetValue from the target unit back to the source unit. The guards are unchanged
     * from convertToSource.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof ForceUnitOfMeasure)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof ForceUnitOfMeasure) {
            return UnitConverter.convert(targetValue,
                    (ForceUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (ForceUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    public FileInputStream setupFragments() {
        return null;
    }
}
