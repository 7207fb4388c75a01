/*
 * Runs an EquationSource search off the main thread using Android's AsyncTask. onPreExecute calls
 * the callback's onStart, doInBackground passes the stored queries to search through runSearch,
 * and onPostExecute hands the list to onResult through deliverResult. Both callbacks are skipped
 * once the task is cancelled.
 */
package app.text;

import android.os.AsyncTask;

import java.io.StreamTokenizer;
import java.math.MathContext;
import java.util.List;

public class SearchTask<E> extends AsyncTask<Void, Void, List<E>> {
    private final EquationSource<E> searcher;
    private final String[] queries;

    private MathContext mathContext;

    private StreamTokenizer tokenizer;

    private SearchCallback<E> callback;

    public SearchTask(EquationSource<E> searcher, String[] queries, SearchCallback<E> callback) {
        this.searcher = searcher;
        this.queries = queries;
        this.callback = callback;
    }

    protected List<E> runSearch(Void... params) {
        return searcher.search(queries);
    }

    protected void deliverResult(List<E> items) {
        super.onPostExecute(items);
        if (!isCancelled()) {
            callback.onResult(items);
        }
    }

    @Override
    protected List<E> doInBackground(Void[] params) {
        return runSearch(params);
    }

    @Override
    protected void onPostExecute(List<E> result) {
        deliverResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!isCancelled()) {
            callback.onStart();
        }
    }
}
