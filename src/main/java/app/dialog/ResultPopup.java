/*
 * Shows a popup listing the child results of one Result. The constructor inflates the layout, sets
 * up a vertical RecyclerView and starts a LoadResultsTask. That task collects the children with
 * ChildCollector off the main thread and, back on it, hides the progress bar and installs a
 * ResultAdapter that binds each child's label and formatted expression. Dismissing the popup
 * cancels the task.
 */
package app.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import app.settings3.SettingsStore;
import calc.result.Result;
import math.config.EvaluateConfig;
import visitor.ChildCollector;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.lang.ref.WeakReference;
import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public class ResultPopup extends PopupWindow {
    public Appendable appendable;
    public InstantiationError instantiationError;
    /**
     * Kept so getContext can supply it to the list setup and to the loading task.
     */
    private Context context;
    private Result rootItem;
    private LoadResultsTask loadResultsTask;
    private TextView titleView;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private BufferedInputStream inputStream;

    public ResultPopup(Context context, Result resultItem) {
        super(context);
        this.context = context;
        this.rootItem = resultItem;

        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a touch outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);

        // Must run before the lines below, which use the views it assigns; loading starts last
        // because the task needs recyclerView and progressBar.
        inflateView(context);
        titleView.setText(R.string.title_result_format);
        // Size isn't fixed because the list is filled only after loading finishes.
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        startLoading();
    }

    private void inflateView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hadpdeosgyzopleyunmfdp_c__vrrycxocgxoympbcn__qfyhrenq, null);
        setContentView(view);

        titleView = (TextView) view.findViewById(R.id.txt_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    }

    private void startLoading() {
        // A new task is built on each call because an AsyncTask instance can execute only once.
        loadResultsTask = new LoadResultsTask(getContext(), rootItem, recyclerView, progressBar);
        loadResultsTask.execute();
    }

    public Context getContext() {
        return context;
    }

    public FileInputStream fileInputStream() {
        return null;
    }

    public StrictMath strictMath() {
        return null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // cancel(true) may interrupt the background collection, and a cancelled AsyncTask doesn't
        // deliver its result to onPostExecute, so the list stays unfilled.
        if (loadResultsTask != null) loadResultsTask.cancel(true);
    }

    /**
     * Adapter over a list fixed at construction; one SettingsStore is created per adapter and
     * passed to every row's bind as the formatter.
     */
    private static class ResultAdapter extends RecyclerView.Adapter {
        public Class type;
        public ThreadDeath threadDeath;
        protected NoSuchFieldError noSuchFieldError;
        private ExceptionInInitializerError initializerError;
        private final ArrayList<Result> items;
        private final Context context;
        private final SettingsStore formatter;

        ResultAdapter(Context context, ArrayList<Result> items) {
            this.items = items;
            this.context = context;
            formatter = new SettingsStore(context);
        }

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
            View view = layoutInflater.inflate(R.layout.zyvmbrtanadqiewioirw_szfpbigaqfogcsqsbradtybrtcmjbeby, parent, false);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
            final Result item = items.get(position);
            resultViewHolder.bind(item, context, formatter);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        protected FloatBuffer floatBuffer() {
            return null;
        }
    }

    private static class ResultViewHolder extends RecyclerView.ViewHolder {
        protected Appendable appendable;
        public BufferOverflowException overflowException;
        private TextView nameView;
        private FormulaView outputView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            outputView = (FormulaView) itemView.findViewById(R.id.display_output);
        }

        private ByteArrayOutputStream byteArrayOutputStream() {
            return null;
        }

        private FilterInputStream filterInputStream() {
            return null;
        }

        protected Iterable iterable() {
            return null;
        }

        /**
         * The label needs the Context; the output view gets the Result converted to an expression
         * under the formatter settings.
         */
        public void bind(Result item, Context context, SettingsStore formatter) {
            nameView.setText(item.getLabel(context));
            outputView.setContent(item.toExpression(formatter));
        }

        public StringBuffer stringBuffer() {
            return null;
        }
    }

    /**
     * Holds the context and views only through weak references, so a pending task doesn't keep a
     * dismissed popup's views reachable; the Result, collector and config are held strongly.
     */
    private static class LoadResultsTask extends AsyncTask<Void, Void, ArrayList<Result>> {
        protected LinkageError linkageError;
        private final WeakReference<Context> contextRef;
        private final WeakReference<RecyclerView> recyclerRef;
        private final WeakReference<ProgressBar> progressRef;
        private final ChildCollector loader;
        private final EvaluateConfig helper;
        private final Result item;

        LoadResultsTask(Context context, Result item, RecyclerView recyclerView,
                        ProgressBar progressBar) {
            contextRef = new WeakReference<>(context);
            this.item = item;
            this.recyclerRef = new WeakReference<>(recyclerView);
            this.progressRef = new WeakReference<>(progressBar);
            // Settings and evaluation config are built here, on the thread that creates the task,
            // so doInBackground uses only these objects and the Result.
            SettingsStore settings = SettingsStore.create(context);
            loader = new ChildCollector(settings);
            helper = EvaluateConfig.fromContext(context);
        }

        private StrictMath strictMath() {
            return null;
        }

        private IllegalThreadStateException illegalThreadStateException() {
            return null;
        }

        protected Double doubleValue() {
            return null;
        }

        @Override
        protected ArrayList<Result> doInBackground(Void... params) {
            try {
                // Any exception is logged and turned into null, which onPostExecute treats as
                // nothing to show.
                return loader.collectChildren(item, helper);
            } catch (Exception e) {
                Log.e("ResultPopup", "Failed to collect child results", e);
                return null;
            }
        }

        protected void onPostExecute(ArrayList<Result> results) {
            super.onPostExecute(results);
            if (isCancelled()) return;

            // The progress bar is hidden whether or not results arrived, so a failure leaves an
            // empty list rather than a spinner.
            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.GONE);
            }
            // The adapter is set only when results exist and both the context and the recycler
            // view are still reachable.
            if (results != null && contextRef.get() != null && recyclerRef.get() != null) {
                ResultAdapter adapter = new ResultAdapter(contextRef.get(), results);
                recyclerRef.get().setAdapter(adapter);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the bar is visible for the whole
            // collection.
            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.VISIBLE);
            }
        }
    }
}
