/*
 * Converts values between two StateHolder units through the shared CurrencyRepository, in either
 * direction, and asks that repository to refresh when the view is built. Both conversion methods
 * reset the first unit whose measure is not a StateHolder to the default and return null. The
 * repository instance is looked up with the fragment's own getContext(), while the context
 * argument is what gets passed on to convert.
 */
package app.calc.convert;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calc.base.AbstractUnitConverterFragment;
import app.settings.CurrencyRepository;
import app.unit.value.StateHolder;

import java.io.StringReader;
import java.math.BigDecimal;

public class ExpressionOperatorG extends AbstractUnitConverterFragment {

    public Iterable iterableItems;
    protected System systemRef;
    protected StringReader reader;
    private static final BigDecimal ONE_VALUE = BigDecimal.ONE;

    /**
     * Source to target; null signals that a unit was reset instead of converted.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof StateHolder)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof StateHolder) {
            return CurrencyRepository
                    .getInstance(getContext())
                    .convert(context,
                            sourceValue,
                            (StateHolder) getSourceUnit().getUnitOfMeasure(),
                            (StateHolder) getTargetUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Reverse direction: the StateHolder arguments are swapped, so targetValue is read in the
     * target unit.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof StateHolder)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof StateHolder) {
            return CurrencyRepository
                    .getInstance(getContext())
                    .convert(context,
                            targetValue,
                            (StateHolder) getTargetUnit().getUnitOfMeasure(),
                            (StateHolder) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * forceRefresh runs before super.onCreateView, so the refresh is requested before the base
     * class builds the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CurrencyRepository
                .getInstance(getContext())
                .forceRefresh(getContext());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected Comparable setupFragments() {
        return null;
    }
}
