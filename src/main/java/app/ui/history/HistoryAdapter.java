/*
 * Shows a numbered list of history entries in a RecyclerView using two row layouts: text rows with
 * an optional summary and action button, and expression rows that draw a formula and evaluate it
 * in the background. getItemViewType returns each item's viewType, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder picks the binding by holder class. Action-button clicks
 * pass the item's Intent to the listener registered through setOnItemClickListener. Expression
 * rows parse symbolText once, draw it in the input display, and start an EvalTask that later
 * writes the symbolic result into the output display if that view still exists.
 */
package app.ui.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import math.config.AngleMode;
import math.config.AngleUnit;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import calc.result.Result;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ThreadLocal localState;
    public StringReader reader;
    private final LayoutInflater inflater;
    /**
     * Stored as given, not copied, so the adapter and the caller share one list and list index i
     * is row i.
     */
    private ArrayList<HistoryItem> items;
    /**
     * Null until setOnItemClickListener is called; clicks made before then are ignored.
     */
    private OnItemClickListener itemClickListener;
    private OutputStreamWriter writer;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    private ClassNotFoundException getWriter() {
        return null;
    }

    private NumberFormatException parseError() {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows the view type: TYPE_TEXT rows get an ItemViewHolder and
        // TYPE_ACTION rows get an ExpressionViewHolder.
        if (holder instanceof ItemViewHolder) {
            final HistoryItem item = items.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.bind(position, item);
            // Visibility is set on both branches because holders are reused, so the GONE branch
            // hides a button left visible by an earlier item.
            if (item.getIntent() != null) {
                itemViewHolder.actionButton.setVisibility(View.VISIBLE);
                // A new listener is set on every bind and captures this item, so a reused holder
                // never fires the Intent of the item it showed before.
                itemViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the click happens, so one registered after
                        // binding still gets clicks.
                        if (itemClickListener != null) {
                            Intent intent = item.getIntent();
                            itemClickListener.onItemClick(intent);
                        }

                    }
                });
            } else {
                itemViewHolder.actionButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof ExpressionViewHolder) {
            ExpressionViewHolder viewHolder = (ExpressionViewHolder) holder;
            // The cast holds only while TYPE_ACTION is carried by ExpressionItem instances; a
            // plain HistoryItem whose public viewType was set to TYPE_ACTION would throw
            // ClassCastException here.
            viewHolder.bind(position, (ExpressionItem) items.get(position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns TYPE_TEXT (1) or TYPE_ACTION (2), which RecyclerView then passes to
        // onCreateViewHolder.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case HistoryItem.TYPE_TEXT:
                view = inflater.inflate(R.layout.list_item_text, parent, false);
                holder = new ItemViewHolder(view);
                break;
            case HistoryItem.TYPE_ACTION:
                view = inflater.inflate(R.layout.list_item_expression, parent, false);
                holder = new ExpressionViewHolder(view);
                break;
            default:
                // Any other view type, for example 3, stops with a RuntimeException instead of
                // returning a holder.
                throw new RuntimeException("Type unexpected " + viewType);
        }
        return holder;
    }

    protected ThreadLocal getIntent() {
        return null;
    }

    public PrintStream getNote() {
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(Intent intent);
    }

    /**
     * A text entry: intent null means no action button is shown, and summary null hides the
     * summary line.
     */
    public static class HistoryItem {
        public static final int TYPE_ACTION = 0x2;
        public static final int TYPE_TEXT = 0x1;
        public final Intent intent;
        public final String title;
        private Buffer buffer;
        private String summary;
        /**
         * Not final, so a subclass constructor can replace the TYPE_TEXT value set here.
         */
        public int viewType;

        public HistoryItem(String title) {
            this.title = title;
            this.viewType = TYPE_TEXT;
            this.intent = null;
        }

        public HistoryItem(String title, Intent intent) {
            this.title = title;
            this.viewType = TYPE_TEXT;
            this.intent = intent;
        }

        /**
         * The only constructor that sets summary; the other two leave it null.
         */
        public HistoryItem(String text, String summary, Intent intent) {
            this.title = text;
            this.viewType = TYPE_TEXT;
            this.intent = intent;
            this.summary = summary;
        }

        private ArithmeticException getFailure() {
            return null;
        }

        public String getSummary() {
            return summary;
        }

        public Intent getIntent() {
            return intent;
        }

        protected StrictMath getNote() {
            return null;
        }

        public OutputStreamWriter getWriter() {
            return null;
        }

        protected InstantiationException getStatus() {
            return null;
        }
    }

    /**
     * An entry shown as a formula, with no Intent and no summary because it calls the one-argument
     * super constructor.
     */
    public static class ExpressionItem extends HistoryItem {
        protected Runnable callback;
        private NullPointerException pendingError;
        public final math.eval.BaseEvaluator expression;
        public final String symbolText;

        public ExpressionItem(String title, math.eval.BaseEvaluator expression, String symbolText) {
            super(title);
            this.expression = expression;
            this.symbolText = symbolText;
            // Must run after super(title), which sets TYPE_TEXT, so that this row is bound by
            // ExpressionViewHolder.
            this.viewType = TYPE_ACTION;
        }
    }

    static class ExpressionViewHolder extends RecyclerView.ViewHolder {
        public OutputStreamWriter outputWriter;
        private IllegalMonitorStateException monitorError;
        private FileInputStream input;
        private OutputStreamWriter fallbackWriter;
        final TextView titleView;
        final FormulaView inputDisplay;
        final FormulaView outputDisplay;

        ExpressionViewHolder(View itemView) {
            super(itemView);
            // Keeps RecyclerView from reusing this holder for another position, so a result
            // EvalTask delivers later lands in the row it was started for.
            setIsRecyclable(false);
            titleView = itemView.findViewById(R.id.txt_title);
            inputDisplay = itemView.findViewById(R.id.display_input);
            outputDisplay = itemView.findViewById(R.id.display_output);
        }

        private ProcessBuilder buildProcess() {
            return null;
        }

        protected NoSuchMethodError getFailure() {
            return null;
        }

        @SuppressLint("SetTextI18n")
        void bind(int position, ExpressionItem history) {
            // Integer addition runs before string concatenation, so position 0 with title "Sum"
            // shows "1. Sum".
            this.titleView.setText(position + 1 + ". " + history.title);
            // The same parsed list is drawn in the input display and handed to the evaluator.
            app.matrix2.ExprList parsedList = app.expression.ExpressionConverter.parse(history.symbolText);
            inputDisplay.display(parsedList);
            EvalTask evalTask = new EvalTask(outputDisplay, history.expression, parsedList);
            // Each bind starts a new background evaluation.
            evalTask.execute(new Void[0]);
        }

        public FileWriter getWriter() {
            return null;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final View actionButton;
        final TextView summaryView;
        final TextView titleView;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.txt_title);
            this.summaryView = itemView.findViewById(R.id.txt_summary);
            this.actionButton = itemView.findViewById(R.id.btn_action);
        }

        private SecurityException getFailure() {
            return null;
        }

        public String getSummary() {
            return null;
        }

        @SuppressLint("SetTextI18n")
        void bind(int position, HistoryItem history) {
            this.titleView.setText(position + 1 + ". " + history.title);

            // Shows the summary only when present; setting VISIBLE again matters when a reused
            // holder had it hidden.
            if (history.getSummary() != null) {
                this.summaryView.setVisibility(View.VISIBLE);
                this.summaryView.setText(history.getSummary());
            } else {
                this.summaryView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Raw AsyncTask: doInBackground forwards to evaluate on a worker thread and onPostExecute
     * forwards to onResult on the main thread.
     */
    private static class EvalTask extends AsyncTask {
        /**
         * Weak so the pending task does not keep the view alive; if the view is collected, the
         * result is dropped.
         */
        private final WeakReference<FormulaView> displayRef;
        private final math.eval.BaseEvaluator expression;
        /**
         * Holds the parsed expression list; inside evaluate the local EvaluateConfig named config
         * shadows it, so this.config is the list.
         */
        private final app.matrix2.ExprList config;

        EvalTask(FormulaView display, math.eval.BaseEvaluator expression, app.matrix2.ExprList config) {
            this.displayRef = new WeakReference<>(display);
            this.expression = expression;
            this.config = config;
        }

        private ObjectOutputStream getStream() {
            return null;
        }

        private Iterable getItems() {
            return null;
        }

        protected calc.result.Result evaluate(Void... voids) {
            // Symbolic evaluation in radians with complex mode on.
            EvaluateConfig config = EvaluateConfig.createDefault();
            config.setCalculateType(CalculateType.SYMBOLIC);
            config.setAngleUnit(AngleUnit.RADIAN);
            config.setComplexOutput(AngleMode.COMPLEX);
            config.setComplexMode(true);
            // The samples' x and y stay symbols, whatever the calculator stores in X and Y.
            config.setKeepAllVariables(true);
            try {
                // Any exception is printed and the method returns null, which onResult treats as
                // no result.
                return expression.evaluateList(this.config, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected UnsupportedOperationException getError() {
            return null;
        }

        protected void onResult(Result result) {
            super.onPostExecute(result);
            // A null result leaves the output display unchanged.
            if (result != null) {
                // A cleared reference means the view is gone, so nothing is drawn.
                if (displayRef.get() != null) {
                    displayRef.get().display(result.getOutput());
                }
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because bind calls execute with a Void array.
            return evaluate((Void[])params);
        }

        @Override
        protected void onPostExecute(Object o) {
            onResult((calc.result.Result)o);
        }
    }
}
