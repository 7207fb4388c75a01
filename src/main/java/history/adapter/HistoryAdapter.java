/*
 * Shows saved calculator history entries in a RecyclerView and keeps that list in step with stored
 * history. The ArrayList passed in is kept, not copied, so removals and clears also change the
 * caller's list. Each row shows its entry's mode title, date, input and formatted output. Edit
 * goes out through the optional OnEditListener, while delete and clear go through a HistoryManager
 * built for the entry's mode.
 */
package history.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mode.Mode;
import app.mode.ModeRegistry;
import calc.result.SimpleResult;
import app.history2.HistoryEntry;
import app.history2.HistoryManager;
import app.settings3.SettingsStore;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    public InterruptedException interruptedError;
    protected Boolean flag;
    private final Context context;
    private final List<HistoryEntry> items;
    private final LayoutInflater inflater;
    private OnEditListener listener;
    private Error errorState;
    private SettingsStore settings;

    public HistoryAdapter(Context context, ArrayList<HistoryEntry> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.settings = SettingsStore.create(this.context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public HistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // still supplies the layout params.
        return new HistoryViewHolder(inflater.inflate(R.layout.list_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        bindHolder(holder, position);
    }

    public void setListener(OnEditListener listener) {
        this.listener = listener;
    }

    public void bindHolder(HistoryViewHolder holder, int position) {
        // The entry is captured as final, so the click handlers act on this entry even if its
        // position shifts after later removals.
        final HistoryEntry entry = items.get(position);

        holder.modeText.setText(entry.getMode().getTitleText(context));
        // getTime is read as epoch milliseconds, and getDateInstance shows only the date, in the
        // default locale's style, with no time of day.
        holder.timeText.setText(SimpleDateFormat.getDateInstance().format(new Date(entry.getTime())));
        holder.inputDisplay.setCursorEnable(false);
        holder.outputDisplay.setCursorEnable(false);
        // Input is set before output, so a failure while setting the input leaves the output unset
        // as well.
        try {
            holder.inputDisplay.setExpression(entry.getInput());
            SimpleResult simpleResult = new SimpleResult(entry.getOutput());
            holder.outputDisplay.setExpression(simpleResult.toExpression(settings));
        } catch (Exception e) {
            // entries that cannot be shown keep empty displays
        }

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets the
                // event; with none set the click does nothing.
                if (listener != null) {
                    listener.onEdit(entry);
                }
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeEntry(entry);
            }
        });
    }

    public void removeEntry(HistoryEntry item) {
        // Lookup relies on HistoryEntry equality; a negative index, as for an entry already
        // removed, makes the whole call a no-op.
        int index = items.indexOf(item);
        if (index >= 0) {
            Mode mode = item.getMode();
            HistoryManager manager = new HistoryManager(context, mode);
            // Storage is updated first, then the list, and the index found above is what
            // notifyItemRemoved reports, so the right row animates out.
            manager.deleteEntry(item);
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public OnEditListener getListener() {
        return listener;
    }

    public void clearHistory() {
        // Each registered mode keeps its own stored history, so a HistoryManager is built for
        // every mode to clear it, and the in-memory list is emptied and redrawn in the same pass.
        for (Mode mode : ModeRegistry.getAllModes()) {
            HistoryManager manager = new HistoryManager(context, mode);
            manager.clear();
            items.clear();
            notifyDataSetChanged();
        }
    }

    public interface OnEditListener {
        void onEdit(HistoryEntry entry);
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public NoSuchMethodError methodError;
        protected BufferedWriter writer;
        final FormulaView inputDisplay;
        final FormulaView outputDisplay;
        final View container;
        final TextView modeText;
        final TextView timeText;
        final View editButton;
        final View deleteButton;

        HistoryViewHolder(View v) {
            super(v);
            inputDisplay = (FormulaView) v.findViewById(R.id.display_input);
            outputDisplay = (FormulaView) v.findViewById(R.id.display_output);
            container = v.findViewById(R.id.container);
            modeText = (TextView) v.findViewById(R.id.txt_mode);
            timeText = (TextView) v.findViewById(R.id.txt_time);
            editButton = v.findViewById(R.id.img_edit);
            deleteButton = v.findViewById(R.id.btn_delete);
        }
    }

    protected ByteOrder byteOrder() {
        return null;
    }

    public FileWriter getWriter() {
        return null;
    }
}
