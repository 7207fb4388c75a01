/*
 * Connects the statistics screen to StatEvaluator, treating the superclass's action bar host as
 * the statistics view. While that view reports editing, expressions go to the base presenter
 * unchanged. Otherwise they are evaluated against the bound data table. The summary, descriptive
 * and regression entry points each wrap one StatEvaluator call in a ResultFactory and pass it,
 * with the config and listener, to runTask.
 */
package app.stats;

import app.calculator.presenter.AppDelegate;
import app.calculator.presenter.CalculatorPresenter;
import app.solve.SolveContract;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;
import app.matrix2.ExprList;
import math.config.EvaluateConfig;
import calc.result.Result;
import calc.task.CalcTask;
import app.util.ResultFactory;

import java.io.DataOutputStream;
import java.io.FilterReader;
import java.io.InputStream;

public class StatController extends CalculatorPresenter implements Presenter.ControllerActions {

    private InputStream input;
    public DataOutputStream output;
    protected FilterReader reader;

    public StatController(CalculatorActivity activity, Presenter.ViewContract view, 
    		AppDelegate.ViewHolder delegate) {
        super(activity, view, delegate);
    }

    /**
     * Reads the host through super so that the getActionBarHost override below, which calls this
     * method, does not recurse into itself. The cast throws ClassCastException if that host is not
     * a Presenter.ViewContract.
     */
    public Presenter.ViewContract cancelPendingTask() {
        return (Presenter.ViewContract) super.getActionBarHost();
    }

    @Override
    public SolveContract.View2 getView() {
        return cancelPendingTask();
    }

    @Override
    public AppDelegate.ActionBarHost getActionBarHost() {
        return cancelPendingTask();
    }

    @Override
    public void evaluateWith(ExprList tokens, CalcTask.ResultListener resultListener, 
    		EvaluateConfig evalConfig) {
        Presenter.ViewContract viewContract = cancelPendingTask();
        // Editing means the input is an ordinary expression, so no statistics data is bound before
        // it is evaluated.
        if (viewContract.isEditing()) {
            super.evaluateWith(tokens, resultListener, evalConfig);
        } else {
            runTask(tokens, new ResultFactory() {
                @Override
                public Result create(ExprList tokens, EvaluateConfig evalConfig) {
                    return StatEvaluator.getInstance().evaluateList(tokens, evalConfig);
                }
            }, evalConfig, resultListener);
        }
    }

    @Override
    public void runSummary(final CalcTask.ResultListener resultListener, final EvaluateConfig evalConfig) {
        // Tokens are null because the factory ignores them and computes a fixed set of statistics
        // from the config alone.
        runTask(null, new ResultFactory() {
            @Override
            public Result create(ExprList tokens, EvaluateConfig evalConfig) {
                return StatEvaluator.getInstance().evaluateMatrix(evalConfig);
            }
        }, evalConfig, resultListener);
    }

    @Override
    public void runDescriptive(final CalcTask.ResultListener resultListener, final EvaluateConfig evalConfig) {
        runTask(null, new ResultFactory() {
            @Override
            public Result create(ExprList tokens, EvaluateConfig evalConfig) {
                return StatEvaluator.getInstance().evaluateDescriptive(evalConfig);
            }
        }, evalConfig, resultListener);
    }

    @Override
    public void runRegression(final CalcTask.ResultListener resultListener, final EvaluateConfig evalConfig) {
        runTask(null, new ResultFactory() {
            @Override
            public Result create(ExprList tokens, EvaluateConfig evalConfig) {
                return StatEvaluator.getInstance().evaluateRegression(evalConfig);
            }
        }, evalConfig, resultListener);
    }
}
