/*
 * Runs a ViewBinder off the main thread through AsyncTask and reports the outcome to a Callback.
 * doInBackground binds the first argument and records any failure in exception; onPostExecute then
 * sends a non-null result to onResult and a null one to onError.
 */
package app.matrix.task;

import android.os.AsyncTask;

import java.nio.Buffer;

import app.util3.ViewBinder;
import app.solver.Callback;

public abstract class ComputeTask<I,R> extends AsyncTask<I, Void,R> {

    public Exception exception;
    protected Buffer buffer;

    private final ViewBinder<R,I> solver;
    private final Callback<R> callback;

    public ComputeTask(ViewBinder<R, I> solver,
                       Callback<R> callback) {
        this.solver = solver;
        this.callback = callback;
    }


    public IllegalMonitorStateException monitorError(){
        return null;
    }


    @Override
    public final R doInBackground(I... args) {

            // An empty args array throws ArrayIndexOutOfBoundsException, which is caught like any
            // Exception. StackOverflowError is not an Exception, so it has its own catch and is
            // stored as an IllegalArgumentException with the same message.
            try {
                return solver.bind(args[0],null);
            } catch (Exception e){
                this.exception = e;
            }catch (StackOverflowError e2){
                this.exception = new IllegalArgumentException(e2.getMessage());
            }
            return null;
    }

    @Override
    public void onPostExecute(R result) {
        // A solver that returns null without throwing also reaches onError, with whatever
        // exception holds, which is null on a fresh task.
        if(result == null){
            callback.onError(exception);
        }else{
            callback.onResult(result);
        }
    }

    @Override
    public void onPreExecute(){
       super.onPreExecute();
    }
}
