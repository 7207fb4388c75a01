/*
 * Converts values between two RateBase units for the unit-converter fragment using
 * ConversionHelper.convertBetween. Each direction first checks the source unit, then the target
 * unit. It reloads the first one that is not a RateBase for the current category and returns null.
 * The two directions differ only in the order the units are passed. The remaining four methods
 * return null.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.calc.scale.ConversionHelper;
import app.calc.scale.RateBase;

import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class InverseConverter extends AbstractUnitConverterFragment {

    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {
        Object sourceUom = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUom instanceof RateBase)) {
            loadSourceUnit(getCategory());
            return null;
        }

        // Reached only when the source is a RateBase, so at most one unit is reloaded per call.
        Object targetUom = getTargetUnit().getUnitOfMeasure();
        if (!(targetUom instanceof RateBase)) {
            loadTargetUnit(getCategory());
            return null;
        }

        return ConversionHelper.convertBetween(
                sourceValue,
                (RateBase) getSourceUnit().getUnitOfMeasure(),
                (RateBase) getTargetUnit().getUnitOfMeasure());
    }

    /**
     * Mirror of convertToSource: the target unit's measure is passed to convertBetween before the
     * source unit's.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal sourceValue) {
        Object sourceUom = getSourceUnit().getUnitOfMeasure();
        if (!(sourceUom instanceof RateBase)) {
            loadSourceUnit(getCategory());
            return null;
        }

        Object targetUom = getTargetUnit().getUnitOfMeasure();
        if (!(targetUom instanceof RateBase)) {
            loadTargetUnit(getCategory());
            return null;
        }

        return ConversionHelper.convertBetween(
                sourceValue,
                (RateBase) getTargetUnit().getUnitOfMeasure(),
                (RateBase) getSourceUnit().getUnitOfMeasure());
    }

    public VerifyError setupFragments() {
        return null;
    }

    private OutputStreamWriter getSourceValueKey() {
        return null;
    }

    public InternalError getSourceUnitPrefKey() {
        return null;
    }

    private IllegalAccessError getTargetUnitKey() {
        return null;
    }
}
