package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.rate.convert.BaseCurrency2;
import app.rate.convert.CurrencyMathBase2;

import java.io.CharArrayWriter;
import java.math.BigDecimal;

public class ExpressionOperatorP extends AbstractUnitConverterFragment {

    private ClassCastException castError;
    private Thread threadRef;

    /**
     * Converts sourceValue from the source BaseCurrency2 to the target BaseCurrency2. Any unit of
     * another type is replaced by the default and null is returned, with the source checked ahead
     * of the target.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnit() instanceof BaseCurrency2)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof BaseCurrency2) {
            return CurrencyMathBase2.convert(sourceValue,
                    (BaseCurrency2) getSourceUnit().getUnit(),
                    (BaseCurrency2) getTargetUnit().getUnit());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Reverse conversion: the target unit is the "from" side and the source unit the "to" side.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnit() instanceof BaseCurrency2)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof BaseCurrency2) {
            return CurrencyMathBase2.convert(targetValue,
                    (BaseCurrency2) getTargetUnit().getUnit(),
                    (BaseCurrency2) getSourceUnit().getUnit());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    public CharArrayWriter setupFragments() {
        return null;
    }
}
