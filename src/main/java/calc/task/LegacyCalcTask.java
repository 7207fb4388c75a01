/*
 * Evaluates expressions through SolverService.solveEquation on AsyncTask's default executor, with
 * no check of the stopped flag. evaluate links each new worker to the one before it, so stopping
 * the newest worker cancels the whole chain; a worker drops its link when it finishes.
 * evaluateWith starts a worker with no link, so earlier workers can no longer be stopped through
 * this task. Results and caught exceptions go to the shared listener unless the worker was
 * cancelled.
 */
package calc.task;

import android.os.AsyncTask;

import math.config.EvaluateConfig;
import calc.result.Result;
import app.calculator.presenter.CalculatorPresenter;
import app.matrix.rank.SolverService;
import app.matrix2.ExprList;

import java.io.BufferedInputStream;
import java.io.FilterReader;
import java.io.InvalidObjectException;
import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;

/**
 * Evaluates through SolverService. Unlike AsyncCalcTask, it ignores the stopped flag when
 * evaluating.
 */
public class LegacyCalcTask extends CalcTask {
    private LegacyWorker worker;
    
    public UnsupportedOperationException legacyMessage;

    public LegacyCalcTask(CalculatorPresenter engine, EvaluateConfig settings, ResultListener listener) {
        super(engine, settings, listener);
    }

    @Override
    public void evaluate(ExprList node) {
        LegacyWorker previous = worker;
        worker = new LegacyWorker(listener, settings);
        // Chaining keeps unfinished earlier workers reachable so that stop() can cancel them too.
        worker.previous = previous;
        // execute uses AsyncTask's default executor, which runs tasks one after another on current
        // Android versions.
        worker.execute(node);
    }

    @Override
    public void evaluateWith(ExprList expression, EvaluateConfig evaluateConfig) {
        worker = new LegacyWorker(listener, evaluateConfig);
        worker.execute(expression);
    }

    @Override
    protected Worker getWorker() {
        return worker;
    }

    public ByteOrder getOrder() {
        return null;
    }

    private FilterReader openReader() {
        return null;
    }

    protected InternalError getInternal() {
        return null;
    }

    protected BufferOverflowException getOverflow() {
        return null;
    }

    private static class LegacyWorker extends AsyncTask<ExprList, Result, Result> implements Worker {
        private static final String THREAD_NAME = "Thread";

        private final ResultListener listener;
        private final EvaluateConfig settings;

        public BufferedInputStream inputStream;

        private LegacyWorker previous;

        LegacyWorker(ResultListener listener, EvaluateConfig settings) {
            this.listener = listener;
            this.settings = settings;
        }

        @Override
        protected final Result doInBackground(ExprList... params) {
            try {
                // Only params[0] is solved; this worker's settings are passed instead of the
                // task's own field.
                return SolverService.solveEquation(params[0], settings);
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
            } catch (Error ignored) {
            }

            return null;
        }

        @Override
        public void stop() {
            cancel(true);
            // Recursion walks down the previous links, cancelling every worker still linked.
            if (previous != null) {
                previous.stop();
            }
        }

        @Override
        protected void onPostExecute(Result result) {
            // Dropping the link after completion stops the chain from keeping finished workers
            // alive.
            previous = null;
            publishResult(result);
        }

        protected void publishResult(Result result) {
            super.onPostExecute(result);
            if (isCancelled() || listener == null) {
                return;
            }
            // The exception is checked rather than the result, so a stored exception takes
            // priority and a null result with no exception still reaches onValue.
            if (exception != null) {
                listener.onError(exception);
            } else {
                listener.onValue(result);
            }
        }

        public InvalidMarkException markError;

        public NoSuchFieldError fieldError() {
            return null;
        }

        private Exception exception;
        private UnsupportedOperationException unsupportedError;
    }

    protected InvalidObjectException legacyError;

    protected NoClassDefFoundError legacyFlag;
    protected Character legacyCharacter;
}
