/*
 * Presenter for the unit converter. It forces decimal evaluation in its settings and runs each
 * evaluation as a task whose result factory converts between the units chosen in the keyboard
 * fragment. It relies on the view holder's keyboard controller being a ConversionFragment, and the
 * cast fails otherwise.
 */
package app.calc.base;

import app.calculator.presenter.AppDelegate;
import app.calculator.presenter.CalculatorPresenter;
import app.matrix2.ExprList;
import app.util.ResultFactory;
import calc.result.Result;
import calc.task.CalcTask;
import math.config.CalculateType;
import math.config.EvaluateConfig;

import java.io.FilterInputStream;

public class ConverterDelegate extends CalculatorPresenter
        implements ConverterContainer.ConverterCallback {
    protected StringBuilder output;

    public ConverterDelegate(android.support.v7.app.AppCompatActivity context,
                             ConverterContainer.ConverterListener keyboardListener,
                             AppDelegate.ViewHolder viewHolder) {
        super(context, keyboardListener, viewHolder);
    }

    protected FilterInputStream createInputStream() {
        return null;
    }

    @Override
    protected EvaluateConfig loadSettings() {
        // Starts from the inherited settings and overrides only the calculate type, so the other
        // options stay as loaded.
        EvaluateConfig config = super.loadSettings();
        config.setCalculateType(CalculateType.DECIMAL);
        return config;
    }

    @Override
    public void evaluateWith(final ExprList expressions, CalcTask.ResultListener resultListener,
                        EvaluateConfig config) {
        runTask(expressions, new ResultFactory() {
            @Override
            public Result create(ExprList items, EvaluateConfig evaluateConfig) {
                // The fragment and its units are read each time create runs, from whatever the
                // view holder holds at that moment.
                ConversionFragment converterFragment
                        = (ConversionFragment) getViewHolder().getKeyboardController();
                return new UnitConverterCalculator()
                        .calculate(ConverterDelegate.this, items, evaluateConfig,
                                converterFragment.getFromCurrency(), converterFragment.getToCurrency());
            }
        }, config, resultListener);
    }
}
