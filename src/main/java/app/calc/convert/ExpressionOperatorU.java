/*
 * Converts values between two FrequencyUnitOfMeasure units with FrequencyConverter.convert, in
 * either direction. Each method checks the source measure before the target. The first that is not
 * a FrequencyUnitOfMeasure is replaced by the default unit and null is returned without
 * converting.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import units.frequency.FrequencyConverter;
import units.frequency.FrequencyUnitOfMeasure;

import java.io.FilterOutputStream;
import java.math.BigDecimal;

public class ExpressionOperatorU extends AbstractUnitConverterFragment {

    /**
     * Source to target; if both units are wrong, only the source is reset on this call.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof FrequencyUnitOfMeasure)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof FrequencyUnitOfMeasure) {
            return FrequencyConverter.convert(sourceValue,
                    (FrequencyUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (FrequencyUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        }

        // Only the target failed, so the source unit is kept.
        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Reverse of convertToSource: the FrequencyUnitOfMeasure arguments are swapped so targetValue
     * is read in the target unit.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof FrequencyUnitOfMeasure)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof FrequencyUnitOfMeasure) {
            return FrequencyConverter.convert(targetValue,
                    (FrequencyUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (FrequencyUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    public Integer setupFragments() {
        return null;
    }

    private FilterOutputStream getSourceValueKey() {
        return null;
    }

    private NoSuchMethodError getSourceUnitPrefKey() {
        return null;
    }
}
