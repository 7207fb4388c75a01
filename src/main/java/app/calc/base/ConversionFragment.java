/*
 * Keyboard fragment of the unit converter mode. It keeps the selected source and target units and
 * evaluates the entered expression list by handing both units to UnitConverterCalculator through
 * its result factory. It records finished conversions in history. Each unit setter calls refresh,
 * so the shown result follows a new selection. saveToHistory needs both units and a history store,
 * and otherwise does nothing.
 */
package app.calc.base;

import app.expr.Constants;
import app.history.HistoryEntity;
import app.history2.HistoryStore;
import app.matrix2.ExprList;
import app.mode.Mode;
import app.mode.ModeRegistry;
import app.model.Unit;
import app.util.ResultFactory;
import calc.result.Result;
import calc.ui.menu.BaseMenuFragment;
import com.soltavik.calc.casio.v2.R;
import math.config.EvaluateConfig;

import java.nio.FloatBuffer;

public class ConversionFragment extends BaseMenuFragment {
    @SuppressWarnings("unused")
    private static final String TAG = "UnitConverterKeyboardLi";

    /**
     * Both units start null until set. The calculator receives them as they are, and saveToHistory
     * returns early while either is null.
     */
    private Unit fromCurrency;
    private Unit toCurrency;

    public Unit getFromCurrency() {
        return fromCurrency;
    }

    public void setFromCurrency(Unit fromCurrency) {
        this.fromCurrency = fromCurrency;
        refresh();
    }

    public Unit getToCurrency() {
        return toCurrency;
    }

    public void setToCurrency(Unit toCurrency) {
        this.toCurrency = toCurrency;
        refresh();
    }

    @Override
    protected ResultFactory createPresenterFactory() {
        // The factory reads the unit fields when create runs, not when the factory is built, so a
        // later unit change applies to the next evaluation.
        return new ResultFactory() {
            @Override
            public Result create(ExprList items, EvaluateConfig evaluateConfig) {
                return new UnitConverterCalculator()
                        .calculate(delegate, items, evaluateConfig, fromCurrency, toCurrency);
            }
        };
    }

    @Override
    protected Mode createFragmentPolicy() {
        return ModeRegistry.UNIT_CONVERTER;
    }

    @Override
    public void saveToHistory(Result result) {
        if (fromCurrency == null) return;
        if (toCurrency == null) return;
        HistoryStore store = getHistory();
        if (store == null) return;
        ExprList expressions = new ExprList(this.items);
        android.support.v7.app.AppCompatActivity context = delegate.getActivity();
        // The label puts the localized history_to text between the source and target unit symbols.
        // It is appended as a named constant after the entered expressions.
        String converterSymbol = fromCurrency.getSymbolFor(context) +
                delegate.formatString(R.string.history_to)
                + toCurrency.getSymbolFor(context);
        expressions.add(Constants.createNamed(converterSymbol));
        HistoryEntity historyItem = new HistoryEntity(expressions, result.getOutput());
        // The category name and both unit codes are stored so the entry keeps which conversion
        // produced it.
        historyItem.setCategoryCode(fromCurrency.getCategory().getName());
        historyItem.setSourceUnitCode(fromCurrency.getCode());
        historyItem.setTargetUnitCode(toCurrency.getCode());
        store.add(historyItem);
    }

    public FloatBuffer createDisplayBuffer() {
        return null;
    }
}
