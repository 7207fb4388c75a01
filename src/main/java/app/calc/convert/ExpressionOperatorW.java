package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.area2.AreaConverter;
import app.units.area2.AreaUnit;

import java.math.BigDecimal;

public class ExpressionOperatorW extends AbstractUnitConverterFragment {

    /**
     * Converts sourceValue from the source AreaUnit to the target AreaUnit. A unit of another type
     * is reset to the default and null is returned, with the source checked first.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnit() instanceof AreaUnit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof AreaUnit) {
            return AreaConverter.convert(sourceValue,
                    (AreaUnit) getSourceUnit().getUnit(),
                    (AreaUnit) getTargetUnit().getUnit());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Reverse direction: targetValue goes from the target unit to the source unit, with the same
     * checks.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnit() instanceof AreaUnit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof AreaUnit) {
            return AreaConverter.convert(targetValue,
                    (AreaUnit) getTargetUnit().getUnit(),
                    (AreaUnit) getSourceUnit().getUnit());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }
}
