package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import units.pressure2.PressureUnitOfMeasure;
import app.calc.units.pressure.UnitConverter;

import java.io.FileInputStream;
import java.math.BigDecimal;

public class ExpressionOperatorT extends AbstractUnitConverterFragment {

    protected StringBuffer stringBuffer;

    public CharSequence charSequence;
    private Throwable throwableRef;

    /**
     * Converts sourceValue from the source PressureUnitOfMeasure to the target one with the
     * pressure UnitConverter. A unit of another type is reset to the default and null is returned.
     * Only one unit is reset per call, the source first.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnit() instanceof PressureUnitOfMeasure)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof PressureUnitOfMeasure) {
            return UnitConverter.convert(sourceValue,
                    (PressureUnitOfMeasure) getSourceUnit().getUnit(),
                    (PressureUnitOfMeasure) getTargetUnit().getUnit());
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

        if (!(getSourceUnit().getUnit() instanceof PressureUnitOfMeasure)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof PressureUnitOfMeasure) {
            return UnitConverter.convert(targetValue,
                    (PressureUnitOfMeasure) getTargetUnit().getUnit(),
                    (PressureUnitOfMeasure) getSourceUnit().getUnit());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    public FileInputStream setupFragments() {
        return null;
    }
}
