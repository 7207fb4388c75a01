/*
 * Converts values between two RateUnit measures with UnitUtils.convert, in both directions. The
 * instanceof checks only gate the call, because the measures are passed to UnitUtils.convert
 * uncast. A measure that is not a RateUnit is reset to the default unit, source first, and null is
 * returned.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.core3.UnitUtils;
import app.units.rate.RateUnit;

import java.io.File;
import java.math.BigDecimal;

public class ExpressionOperatorR extends AbstractUnitConverterFragment {

    /**
     * Source to target; null means a unit was reset and nothing was converted.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof RateUnit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof RateUnit) {
            return UnitUtils.convert(sourceValue,
                    getSourceUnit().getUnitOfMeasure(),
                    getTargetUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Same guards, with the measures swapped so targetValue is read in the target unit.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof RateUnit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof RateUnit) {
            return UnitUtils.convert(targetValue,
                    getTargetUnit().getUnitOfMeasure(),
                    getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    private VirtualMachineError setupFragments() {
        return null;
    }

    private File getSourceUnitPrefKey() {
        return null;
    }
}
