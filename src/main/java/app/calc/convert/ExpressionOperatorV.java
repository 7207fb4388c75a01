package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.core.units.fuel.FuelConverter;
import app.core.units.fuel.FuelUnitOfMeasure;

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
     * Converts sourceValue from the source FuelUnitOfMeasure to the target one. A unit of
     * another type is reset to the default and null is returned. The source check runs first, so
     * both units being wrong takes two calls to reset them both.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof FuelUnitOfMeasure)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof FuelUnitOfMeasure) {
            return FuelConverter.convert(sourceValue,
                    (FuelUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (FuelUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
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

        if (!(getSourceUnit().getUnitOfMeasure() instanceof FuelUnitOfMeasure)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof FuelUnitOfMeasure) {
            return FuelConverter.convert(targetValue,
                    (FuelUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (FuelUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    public FilterWriter setupFragments() {
        return null;
    }
}
