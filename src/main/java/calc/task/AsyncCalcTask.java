/*
 * Runs ExprList evaluations on AsyncTask's thread pool through a ResultFactory, whose default
 * calls MathEvaluator.evaluateDefault. Each call to evaluateWith replaces the current CalcWorker
 * with a new one. The worker hands its result or caught exception to the listener on the main
 * thread unless it was cancelled. The stop() inherited from CalcTask sets the shared stopped flag
 * and cancels whichever worker getWorker returns now. evaluateDelayed defers evaluate through a
 * Handler.
 */
package calc.task;

import android.os.AsyncTask;
import android.os.Handler;

import math.config.EvaluateConfig;
import math.eval.MathEvaluator;
import calc.result.Result;
import app.util.ResultFactory;
import app.calculator.presenter.CalculatorPresenter;
import app.matrix2.ExprList;

import java.io.InvalidObjectException;
import java.nio.ReadOnlyBufferException;

/**
 * Task that supports canceling the evaluation
 */
public class AsyncCalcTask extends CalcTask {
    private static final String THREAD_NAME = "CalculateThread";

    /**
     * A no-argument Handler binds to the Looper of the thread that builds this task, so delayed
     * runs happen on that thread.
     */
    private final Handler handler = new Handler();

    protected InvalidObjectException objectError;
    private CalcWorker worker;

    private NoClassDefFoundError classError;
    private UnknownError unknownError;

    private final ResultFactory factory;

    public AsyncCalcTask(CalculatorPresenter engine, EvaluateConfig settings, ResultListener listener) {
        super(engine, settings, listener);
        // The default factory ignores the presenter and evaluates with the settings passed to it.
        factory = new ResultFactory() {
            @Override
            public Result create(ExprList expression, EvaluateConfig settings) {
                return MathEvaluator.evaluateDefault(expression, settings);
            }
        };
    }

    public AsyncCalcTask(CalculatorPresenter engine, EvaluateConfig settings, ResultFactory factory,
                              ResultListener listener) {
        super(engine, settings, listener);
        this.factory = factory;
    }

    @Override
    public void evaluate(final ExprList expression) {
        evaluateWith(expression, settings);
    }

    /**
     * The delay is in milliseconds. Pending posts are not removed, so each scheduled call still
     * reaches evaluate, which then checks the stopped flag.
     */
    public void evaluateDelayed(final ExprList expression, int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncCalcTask.this.evaluate(expression);
            }
        }, delay);
    }

    @Override
    public void evaluateWith(ExprList expression, EvaluateConfig evaluateConfig) {
        // The worker is replaced even when stopped is set, so getWorker then returns a worker that
        // never ran.
        worker = new CalcWorker(factory, evaluateConfig, listener);
        if (!stopped.get()) {
            // THREAD_POOL_EXECUTOR lets evaluations run in parallel; the previous worker isn't
            // cancelled, but only the newest one is reachable through getWorker.
            worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, expression);
        }
    }

    @Override
    protected Worker getWorker() {
        return worker;
    }

    private static class CalcWorker extends AsyncTask<ExprList, Result, Result> implements Worker {
        private final ResultFactory factory;
        private final EvaluateConfig settings;
        private final ResultListener listener;

        private VerifyError verifyError;

        private Exception exception;

        CalcWorker(ResultFactory factory, EvaluateConfig settings, ResultListener listener) {
            this.factory = factory;
            this.settings = settings;
            this.listener = listener;
        }

        private long startTime;

        /**
         * Only params[0] is used. A StackOverflowError becomes an IllegalArgumentException with
         * the same message so it reaches onError; other Errors are not caught.
         */
        @Override
        public final Result doInBackground(ExprList... params) {
            try {
                return factory.create(params[0], settings);
            } catch (Exception e) {
                exception = e;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                exception = new IllegalArgumentException(e.getMessage());
            }
            return null;
        }

        @Override
        public void stop() {
            // cancel(true) interrupts the background thread; publishResult also checks isCancelled
            // before it reports anything.
            cancel(true);
        }

        @Override
        public void onPostExecute(Result result) {
            publishResult(result);
        }

        public void publishResult(Result result) {
            if (isCancelled() || listener == null) {
                return;
            }
            // If the factory returns null without throwing, the listener is told nothing.
            if (result == null) {
                if (exception != null) {
                    listener.onError(exception);
                }
            } else {
                listener.onValue(result);
            }
        }

        public ReadOnlyBufferException readOnlyError() {
            return null;
        }

        protected IndexOutOfBoundsException indexError() {
            return null;
        }

        protected StringIndexOutOfBoundsException stringIndexError() {
            return null;
        }

        public Comparable comparable() {
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Set on the main thread just before the background work starts.
            startTime = System.currentTimeMillis();
        }
    }
}
