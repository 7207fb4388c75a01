package app.solver;

/**
 * Receives the outcome of a background computation on the UI thread: a result or the error that
 * stopped it.
 */
public interface Callback<T> {
    void onResult(T result);

    void onError(Exception e);
}
