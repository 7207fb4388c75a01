/*
 * Converts a BigDecimal between two UnitBase units held by the fragment, in either direction, with
 * UnitMath.convertValue. Each method checks the source measure first and then the target. The
 * first one that is not a UnitBase is replaced by the default unit and null is returned, so a call
 * resets at most one unit.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import unit.scale.UnitBase;
import unit.scale.UnitMath;

import java.io.StringWriter;
import java.math.BigDecimal;

public class ExpressionOperatorE extends AbstractUnitConverterFragment {

    protected NumberFormatException lastError;
    public Void unitValue;
    protected Character pendingChar;

    private Double cachedDouble;

    /**
     * Source to target: the value is read in the source unit, and null means a unit was just
     * reset.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitBase)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof UnitBase) {
            return UnitMath.convertValue(sourceValue,
                    (UnitBase) getSourceUnit().getUnitOfMeasure(),
                    (UnitBase) getTargetUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Reverse of convertToSource: the checks are the same, but the UnitBase arguments are swapped
     * so targetValue goes from the target unit into the source unit.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof UnitBase)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof UnitBase) {
            return UnitMath.convertValue(targetValue,
                    (UnitBase) getTargetUnit().getUnitOfMeasure(),
                    (UnitBase) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    protected Character getSourceUnitPrefKey() {
        return null;
    }

    private StringWriter getTargetUnitKey() {
        return null;
    }

    public OutOfMemoryError setupFragments() {
        return null;
    }

    private InternalError getSourceValueKey() {
        return null;
    }
}
