/*
 * Converts values between two AreaUnit measures with AreaConverter.convert, source to target or
 * back. The source measure is checked first, then the target. A measure that is not an AreaUnit is
 * reset to the default unit and null is returned.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.area2.AreaConverter;
import app.units.area2.AreaUnit;

import java.math.BigDecimal;

public class ExpressionOperatorW extends AbstractUnitConverterFragment {

    /**
     * Returns sourceValue in the target unit, or null after resetting one unit.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof AreaUnit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof AreaUnit) {
            return AreaConverter.convert(sourceValue,
                    (AreaUnit) getSourceUnit().getUnitOfMeasure(),
                    (AreaUnit) getTargetUnit().getUnitOfMeasure());
        }

        // Only the target is reset here.
        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Same checks, with the AreaUnit arguments passed target first.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof AreaUnit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof AreaUnit) {
            return AreaConverter.convert(targetValue,
                    (AreaUnit) getTargetUnit().getUnitOfMeasure(),
                    (AreaUnit) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }
}
