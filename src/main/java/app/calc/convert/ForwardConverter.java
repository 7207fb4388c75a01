/*
 * Converts a value between two length units for the unit-converter fragment. Each direction reads
 * the source unit's measure, then the target unit's. LengthConverter.convert runs only when both
 * measures are LengthUnit. Otherwise the method reloads the first unit that is not a length unit
 * for the current category and returns null.
 */
package app.calc.convert;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.calc.base.AbstractUnitConverterFragment;
import app.calc.unit.LengthConverter;
import app.calc.unit.LengthUnit;

import java.math.BigDecimal;

public class ForwardConverter extends AbstractUnitConverterFragment {

    protected Fragment.SavedState converterListener;
    protected ClassCircularityError converterSource;

    /**
     * The units are passed to LengthConverter source first, then target. The source unit is
     * checked first, so when neither unit is a length unit only the source unit is reloaded in
     * this call.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {
        Object uom = getSourceUnit().getUnitOfMeasure();
        if (uom instanceof LengthUnit) {
            Object uom2 = getTargetUnit().getUnitOfMeasure();
            if (uom2 instanceof LengthUnit)
                return LengthConverter.convert(
                        sourceValue,
                        (LengthUnit) getSourceUnit().getUnitOfMeasure(),
                        (LengthUnit) getTargetUnit().getUnitOfMeasure());
            // Reached only when the source is a length unit but the target is not.
            loadTargetUnit(getCategory());
            return null;
        }
        loadSourceUnit(getCategory());
        return null;
    }

    /**
     * Same checks as convertToSource, but the units are passed to LengthConverter in reverse
     * order, target before source.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal sourceValue) {
        Object uom = getSourceUnit().getUnitOfMeasure();
        if (uom instanceof LengthUnit) {
            Object uom2 = getTargetUnit().getUnitOfMeasure();
            if (uom2 instanceof LengthUnit)
                return LengthConverter.convert(
                        sourceValue,
                        (LengthUnit) getTargetUnit().getUnitOfMeasure(),
                        (LengthUnit) getSourceUnit().getUnitOfMeasure());
            loadTargetUnit(getCategory());
            return null;
        }
        loadSourceUnit(getCategory());
        return null;
    }
}
