/*
 * Shows a list of calculation results in a RecyclerView, using one of two row layouts per result.
 * getItemViewType returns each result's input count, and onCreateViewHolder hands that value to
 * inflateHolder. That method uses the plain output layout for 0 and the input-plus-output layout
 * for any other count. onBindViewHolder then fills the title and formula displays from the result,
 * using the SettingsStore loaded in the constructor. Results can only be appended one at a time or
 * cleared all at once.
 */
package app.history3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.scan.result.CalculateResult;
import app.settings3.SettingsStore;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.InterruptedIOException;
import java.io.NotActiveException;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter {
    public StringBuffer label;
    public IllegalArgumentException lastError;
    protected InterruptedIOException pendingError;
    /**
     * Rows in display order; the adapter position equals the list index.
     */
    private ArrayList<CalculateResult> items = new ArrayList<>();
    private Context context;
    private SettingsStore prefs;
    private ByteOrder byteOrder;

    public HistoryAdapter(Context context) {
        this.context = context;
        // Preferences are loaded once here and passed to every toExpression call, so later changes
        // to the settings do not show until a new adapter is created.
        prefs = SettingsStore.create(context);
    }

    private FileOutputStream createOutputStream() {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only viewType 0 gets the output-only layout; any other value, such as 1 or 2 inputs, gets
     * the layout that also has an input display.
     */
    public BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.ko_rplbxvedqamagwctbewlykqxyxcrbfwqahazwrlnwnccehazid, parent, false);
            BaseViewHolder baseViewHolder = new BaseViewHolder(view);
            return baseViewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.hohjnwqhauguswxfasgbaxtvnqjlrk_wjwxrlaqyzljjsfhxxtbhf, parent, false);
            InputViewHolder inputViewHolder = new InputViewHolder(view);
            return inputViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
        // The cast holds for both layouts because InputViewHolder extends BaseViewHolder.
        bindItem((BaseViewHolder) v, i);
    }

    private IllegalMonitorStateException currentError() {
        return null;
    }

    public void addItem(CalculateResult calculateResult) {
        this.items.add(calculateResult);
        // The new row's index is the last one. For example, adding to a list of 3 notifies
        // position 3, so only that row animates in.
        notifyItemInserted(items.size() - 1);
    }

    public void bindItem(BaseViewHolder holder, int position) {
        CalculateResult res = items.get(position);
        // The title is set outside the try, so an exception from getTitle reaches RecyclerView
        // instead of being caught below.
        holder.titleView.setText(res.getTitle(context));

        try {
            if (holder instanceof InputViewHolder) {
                // A result with no input leaves the input display as it was, which on a recycled
                // holder may still show an earlier row's input.
                if (res.getInput() != null)
                    ((InputViewHolder) holder).inputDisplay.display(res.getInput().toExpression(prefs));
                holder.outputDisplay.display(res.getResult().toExpression(prefs));

            } else {
                holder.outputDisplay.display(res.getResult().toExpression(prefs));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType(int i) {
        // The input count doubles as the view type, so it must be 0 for output-only rows for the
        // layout choice in inflateHolder to match.
        return items.get(i).getInputCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public void clearItems() {
        items.clear();
        // notifyDataSetChanged rebinds the whole list, because no per-row removal ranges are
        // reported.
        notifyDataSetChanged();
    }

    protected NotActiveException emptyError() {
        return null;
    }


    protected FileWriter openWriter() {
        return null;
    }

    /**
     * Holder for rows that also show the calculation input, in addition to the inherited title and
     * output views.
     */
    static class InputViewHolder extends BaseViewHolder {


        public StringIndexOutOfBoundsException lastIndexError;
        public StringBuffer inputLabel;
        FormulaView inputDisplay;
        private ByteArrayInputStream inputBytes;

        InputViewHolder(View itemView) {
            super(itemView);
            // display_input must exist in the input-row layout, or the cast result is null and
            // binding such a row fails.
            inputDisplay = (FormulaView) itemView.findViewById(R.id.display_input);
        }

        private IllegalStateException pendingState() {
            return null;
        }

        public Long getTimestamp() {
            return null;
        }

        public FilterReader getInputReader() {
            return null;
        }
    }

    /**
     * Holder shared by both layouts; its title and output view ids must exist in each layout,
     * since both holder types run this constructor.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public VirtualMachineError fatalError;
        FormulaView outputDisplay;
        TextView titleView;
        private ThreadDeath stopSignal;
        private BigInteger precision;

        BaseViewHolder(View itemView) {
            super(itemView);
            outputDisplay = (FormulaView) itemView.findViewById(R.id.display_output);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
        }

    }

}
