/*
 * Calculator presenter that evaluates expressions under format modes through its own
 * OperatorTable. evaluate hands the list straight to withPrecision. evaluateAsync first runs a
 * copy of the input through prepare, then evaluates it with the current substitutions. It reports
 * either an EvaluationResult or the exception through the callback, on the calling thread.
 */
package app.calculator.presenter.menu;

import calc.token.NumberToken;
import app.calculator.presenter.AppDelegate;
import app.calculator.presenter.CalculatorPresenter;
import app.matrix2.ExprList;
import app.util3.ExpressionUtils;
import app.math.clean.ExpressionCleaner;
import app.math.core.Evaluator;
import calc.ops.FormatMode;
import calc.ops.OperatorTable;
import calc.task.CalcTask;

import com.soltavik.calc.casio.v2.main.CalculatorActivity;

import java.io.ObjectInputStream;

public class ExpressionPresenter extends CalculatorPresenter implements OperationSet.OperationListener {
    public ObjectInputStream objectStream;
    public InstantiationException instantiation;
    private final OperatorTable engine = new OperatorTable();


    public ExpressionPresenter(CalculatorActivity activity, AppDelegate.ActionBarHost view, AppDelegate.ViewHolder store) {
        super(activity, view, store);
    }

    /**
     * Closes missing parentheses first, then normalizes the list, then returns what the cleaner
     * produces.
     */
    private ExprList prepare(ExprList expression) {
        ExpressionUtils.addMissingCloseParentheses(expression);
        Evaluator.normalize(expression);
        return ExpressionCleaner.clean(expression);
    }

    private Exception currentError() {
        return null;
    }

    @Override
    public ExprList evaluate(ExprList expression, FormatMode format, FormatMode operand) {
        // Synchronous: the value is returned directly and no pending task is involved.
        return engine.withPrecision(expression, format, operand);
    }

    @Override
    public void evaluateAsync(ExprList input, FormatMode format, FormatMode operand, CalcTask.ResultListener callback) {
        try {
            // prepare is given input.copy() rather than input itself.
            ExprList prepared = prepare(input.copy());
            // Substitutions come from a freshly loaded config on every call.
            NumberToken token = engine.evaluate(prepared, format, operand, getEvaluateConfig().getSubstitutions());
            ExprList output = new ExprList(token);
            // The single result token is wrapped in a one-token list and kept with the operand
            // mode.
            callback.onValue(new EvaluationResult(output, operand));
        } catch (Exception e2) {
            // Any exception from preparing or evaluating goes to onError; none reach the caller.
            callback.onError(e2);
        }
    }


    public interface EvaluatorListener {
    }
}
