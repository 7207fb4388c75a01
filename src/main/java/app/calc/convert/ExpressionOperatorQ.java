/*
 * Converts values between two Unit measures with UnitConverter.convert, source to target or the
 * reverse. The source measure is checked before the target. The first that is not a Unit is
 * replaced by the default unit and null is returned, so one call resets at most one unit.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.rate.convert.Unit;
import app.rate.convert.UnitConverter;

import java.io.FileNotFoundException;
import java.math.BigDecimal;

public class ExpressionOperatorQ extends AbstractUnitConverterFragment {

    public FileNotFoundException fileError;

    /**
     * Returns sourceValue in the target unit, or null after a reset.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof Unit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof Unit) {
            return UnitConverter.convert(sourceValue,
                    (Unit) getSourceUnit().getUnitOfMeasure(),
                    (Unit) getTargetUnit().getUnitOfMeasure());
        }

        // Only the target is reset, because the source already passed.
        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Reverse direction: the Unit arguments are passed target first, source second.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof Unit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof Unit) {
            return UnitConverter.convert(targetValue,
                    (Unit) getTargetUnit().getUnitOfMeasure(),
                    (Unit) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    private Void getSourceUnitPrefKey() {
        return null;
    }

    private StringIndexOutOfBoundsException setupFragments() {
        return null;
    }
}
