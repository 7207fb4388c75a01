/*
 * Converts values between two CoreUnit measures with UnitUtils.convert, in both directions. The
 * instanceof checks gate the call, but the measures are handed to UnitUtils.convert uncast. The
 * first measure that is not a CoreUnit, checking source before target, is reset to the default
 * unit and null is returned.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.core3.UnitUtils;
import app.units.core.CoreUnit;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class ExpressionOperatorX extends AbstractUnitConverterFragment {

    protected UnsupportedEncodingException encodingError;

    /**
     * Source to target; null means a unit was reset instead of converted.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof CoreUnit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof CoreUnit) {
            return UnitUtils.convert(sourceValue,
                    getSourceUnit().getUnitOfMeasure(),
                    getTargetUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Reverse direction: the measures are swapped so targetValue is read in the target unit.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof CoreUnit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof CoreUnit) {
            return UnitUtils.convert(targetValue,
                    getTargetUnit().getUnitOfMeasure(),
                    getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    protected ClassNotFoundException setupFragments() {
        return null;
    }

    protected IllegalArgumentException getSourceUnitPrefKey() {
        return null;
    }
}
