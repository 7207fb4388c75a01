package calc.task;

import math.config.EvaluateConfig;
import calc.result.Result;
import app.calculator.presenter.CalculatorPresenter;
import app.matrix2.ExprList;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for evaluation tasks. Subclasses create a worker per evaluation, and stop() cancels the
 * current one.
 */
public abstract class CalcTask {
    protected final EvaluateConfig settings;
    protected final CalculatorPresenter engine;
    protected final ResultListener listener;
    /**
     * Nothing here resets this flag once it is set.
     */
    protected final AtomicBoolean stopped = new AtomicBoolean(false);
    protected IOException ioError;

    public interface ResultListener {
        @Deprecated
        void onNode(ExprList node);
        void onValue(Result result);
        void onError(Exception exception);
    }

    public CalcTask(CalculatorPresenter engine, EvaluateConfig settings, ResultListener listener) {
        this.engine = engine;
        this.settings = settings;
        this.listener = listener;
    }

    /**
     * Evaluate given expression
     *
     * @param expression Expression to be evaluated
     */
    public abstract void evaluate(ExprList expression);

    public abstract void evaluateWith(ExprList expression, EvaluateConfig evaluateConfig);

    /**
     * Stop the task
     */
    public void stop() {
        // The flag is set before the worker is stopped, so a later AsyncCalcTask.evaluateWith will
        // not execute a new worker.
        stopped.set(true);
        Worker worker = getWorker();
        if (worker != null) {
            // Failures while stopping are printed and swallowed, so stop() never throws.
            try {
                worker.stop();
            } catch (AuxHolder e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get child worker
     *
     * @return Child worker
     */
    protected abstract Worker getWorker();
}
