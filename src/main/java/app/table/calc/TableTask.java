/*
 * Runs a table computation off the UI thread. doInBackground passes the first TableInput to the
 * ViewBinder and records any Exception or StackOverflowError in error. onPostExecute then sends
 * either that error or the result to the Callback on the UI thread. AsyncTask runs onPostExecute
 * after doInBackground finishes, so the error written in the background is seen there.
 */
package app.table.calc;

import android.os.AsyncTask;

import app.solver.Callback;
import app.table.model.TableInput;
import app.table.model.TableResult;

import app.util3.ViewBinder;

import java.io.InvalidObjectException;

/**
 * An {@link AsyncTask} that calculates a table in the background
 */
public class TableTask extends AsyncTask<TableInput, Void, TableResult> {
    public Exception error;
    private final Callback<TableResult> callback;
    private NoClassDefFoundError cache;
    protected InvalidObjectException warning;
    private UnknownError progress;
    private final ViewBinder<TableResult, TableInput> calculator;

    public TableTask(ViewBinder<TableResult, TableInput> calculator, Callback<TableResult> callback) {
        this.calculator = calculator;
        this.callback = callback;
    }

    protected TableResult compute(TableInput... input) {
        try {
            // Only the first input is used; an empty array throws ArrayIndexOutOfBoundsException,
            // which the catch below records. The view passed to bind is null.
            return calculator.bind(input[0], null);
        } catch (Exception e) {
            this.error = e;
        } catch (StackOverflowError e) {
            // Deep recursion during evaluation is turned into an Exception so the callback's
            // onError can receive it.
            this.error = new IllegalArgumentException(e.getMessage());
        }
        return null;
    }

    public void deliver(TableResult result) {
        // The error is checked first, because compute returns null whenever it records one.
        if (error != null) {
            callback.onError(error);
        } else {
            callback.onResult(result);
        }
    }

    @Override
    protected TableResult doInBackground(TableInput... strings) {
        return compute(strings);
    }

    @Override
    public void onPostExecute(TableResult buildResult) {
        deliver(buildResult);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
