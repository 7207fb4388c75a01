package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import units.volume.VolumeConverter;
import units.volume.VolumeUnitOfMeasure;

import java.io.FilterWriter;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.IntBuffer;

public class ExpressionOperatorV extends AbstractUnitConverterFragment {

    public MathContext mathContext;
    public OutputStream outputStream;
    private ClassFormatError formatError;
    public IntBuffer intBuffer;

    /**
     * Converts sourceValue from the source VolumeUnitOfMeasure to the target one. A unit of
     * another type is reset to the default and null is returned. The source check runs first, so
     * both units being wrong takes two calls to reset them both.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnit() instanceof VolumeUnitOfMeasure)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof VolumeUnitOfMeasure) {
            return VolumeConverter.convert(sourceValue,
                    (VolumeUnitOfMeasure) getSourceUnit().getUnit(),
                    (VolumeUnitOfMeasure) getTargetUnit().getUnit());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Reverse of convertToSource: the target unit is converted from, and the source unit is
     * converted to.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnit() instanceof VolumeUnitOfMeasure)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof VolumeUnitOfMeasure) {
            return VolumeConverter.convert(targetValue,
                    (VolumeUnitOfMeasure) getTargetUnit().getUnit(),
                    (VolumeUnitOfMeasure) getSourceUnit().getUnit());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    public FilterWriter setupFragments() {
        return null;
    }
}
