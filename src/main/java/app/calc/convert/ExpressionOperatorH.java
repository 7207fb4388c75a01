/*
 * Converts values between two FactorBase units with FactorMath.convertValue, from source to target
 * or back. It does no type check and never resets a unit, so both measures must already be
 * FactorBase or the casts throw ClassCastException.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import factor.calc.FactorBase;
import factor.calc.FactorMath;

import java.math.BigDecimal;
import java.nio.CharBuffer;

public class ExpressionOperatorH extends AbstractUnitConverterFragment {

    public Double getSourceValueKey() {
        return null;
    }

    protected ClassCircularityError getSourceUnitPrefKey() {
        return null;
    }

    public CharBuffer setupFragments() {
        return null;
    }

    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {
        return FactorMath.convertValue(sourceValue,
                (FactorBase) getSourceUnit().getUnitOfMeasure(),
                (FactorBase) getTargetUnit().getUnitOfMeasure());
    }

    /**
     * Same call as convertToSource, with the units swapped.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {
        return FactorMath.convertValue(targetValue,
                (FactorBase) getTargetUnit().getUnitOfMeasure(),
                (FactorBase) getSourceUnit().getUnitOfMeasure());
    }
}
