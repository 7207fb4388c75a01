/*
 * Lists every mode from the registry in a RecyclerView, merging runs of adjacent inequality modes
 * that share a degree into one row. buildGroups runs once in the constructor, and the rows stay
 * fixed after that. getItemViewType picks a single-mode row for a group of one and a comparison
 * row with four buttons for larger groups. onBindViewHolder sends clicks to the listener set by
 * setListener. Each click reads the listener field when it fires, so the listener can be set or
 * changed after binding.
 */
package app.calc.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mode.Mode;
import app.mode.InequalityMode;
import app.mode.ModeRegistry;

import com.soltavik.calc.casio.v2.R;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Lists the calculator modes; inequality modes of the same degree share one row
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_GROUP = 1;
    public ObjectStreamField streamField;
    public ClassLoader classLoader;
    public Runnable task;
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Each inner list is one row holding its modes in registry order; every group holds at least
     * one mode.
     */
    private final LinkedList<LinkedList<Mode>> groups;
    private ItemListener listener;

    public HistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        groups = new LinkedList<>();
        buildGroups();
    }

    /**
     * An inequality mode joins the last group only when that group's last mode is an inequality
     * mode of the same degree; otherwise it starts a new group. For registry order A, I2, I2, I3
     * this gives [A], [I2, I2], [I3]. Inequality modes of equal degree that are not adjacent stay
     * in separate rows.
     */
    private void buildGroups() {
        for (final Mode first : ModeRegistry.getAllModes()) {
            boolean wrap = true;

            if (first instanceof InequalityMode) {
                // An earlier group must exist here: getLast on the empty list throws
                // NoSuchElementException when the registry's first mode is an inequality mode.
                LinkedList<Mode> last = groups.getLast();
                Mode standard = last.getLast();
                if (standard instanceof InequalityMode) {
                    if (((InequalityMode) first).getDegree() ==
                            ((InequalityMode) standard).getDegree()) {
                        last.addLast(first);
                        wrap = false;
                    }

                }
            }
            if (wrap) {
                LinkedList<Mode> list = new LinkedList<>();
                list.add(first);
                groups.addLast(list);
            }

        }
    }

    protected ObjectOutputStream getStream() {
        return null;
    }

    protected NullPointerException getNullError() {
        return null;
    }

    public Double getDouble() {
        return null;
    }

    public InternalError getInternalError() {
        return null;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a group of one is a plain item; any larger group, even a group of two, uses the
        // comparison layout.
        return groups.get(position).size() == 1 ? VIEW_TYPE_ITEM : VIEW_TYPE_GROUP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup v, int viewType) {
        View root;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                // Inflates without attaching to the parent, since RecyclerView attaches the row
                // itself.
                root = inflater.inflate(R.layout.jjmhgzaeygbtbelzyxifhcgawzaofkuusialznvxnbznhethomxrf, v, false);
                return new ItemHolder(root);

            // Any view type other than VIEW_TYPE_ITEM, which here means VIEW_TYPE_GROUP, gets the
            // comparison holder.
            default:
                root = inflater.inflate(R.layout.vojdrwaoydgwplplyvzfmkwgf_tsomkrfyjdgt_otxwkelejneqpr, v, false);
                return new ComparisonHolder(root);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LinkedList<Mode> list = groups.get(position);
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            final Mode mode = list.get(0);

            itemHolder.nameView.setText(mode.getTitleText(context));
            final CharSequence description = mode.getDescriptionText(context);
            // An empty description hides the view. VISIBLE is set back on the other branch because
            // a recycled holder may have been hidden by an earlier row.
            if (description.toString().isEmpty()) {
                itemHolder.descriptionView.setVisibility(View.GONE);
            } else {
                itemHolder.descriptionView.setVisibility(View.VISIBLE);
                itemHolder.descriptionView.setText(description);
            }

            // The listener is read at click time, and a click is dropped while no listener is set.
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onItemClick(mode);
                }
            });

            // The document button shows only when the formula id is nonzero, and GONE is reset on
            // each bind for the same recycling reason.
            if (mode.getFormulaId() != 0) {
                itemHolder.documentButton.setVisibility(View.VISIBLE);
                itemHolder.documentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) listener.onDocumentClick(mode);
                    }
                });
            } else {
                itemHolder.documentButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof ComparisonHolder) {
            ComparisonHolder comparisonHolder = (ComparisonHolder) holder;
            // Button i selects the group's i-th mode. With the order fixed in ComparisonHolder,
            // the first mode goes to greater, the second to less, the third to greater-or-equal
            // and the fourth to less-or-equal.
            for (int i = 0; i < comparisonHolder.buttons.size(); i++) {
                final int index = i;
                comparisonHolder.buttons.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemClick(list.get(index));
                    }
                });
            }

            // The row title comes from the group's first mode with only its first '>' changed to
            // '?'; a title such as x>0 shows as x?0, and a title without '>' is left as it is.
            final Mode mode = list.get(0);
            SpannableStringBuilder name = new SpannableStringBuilder(mode.getTitleText(context));
            for (int i = 0; i < name.length(); i++) {
                char current = name.charAt(i);
                if (current == '>') {
                    name.replace(i, i + 1, "?");
                    break;
                }
            }
            comparisonHolder.nameView.setText(name);
            comparisonHolder.descriptionView.setText(list.get(0).getDescriptionText(context));
        }
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick fires from both row types; onDocumentClick fires only from plain rows whose mode
     * has a nonzero formula id.
     */
    public interface ItemListener {
        void onItemClick(Mode mode);

        void onDocumentClick(Mode mode);
    }

    /**
     * Caches the views of a single-mode row once, so binding does not search the layout again.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descriptionView;
        final View rootView;
        final View documentButton;
        protected BigInteger number;
        private InvalidObjectException exception;
        private DataInputStream reader;

        ItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_name);
            descriptionView = itemView.findViewById(R.id.txt_description);
            rootView = itemView.findViewById(R.id.root_view);
            documentButton = itemView.findViewById(R.id.btn_document);

        }

        protected DataInputStream getReader() {
            return null;
        }

        protected InterruptedIOException getInterrupted() {
            return null;
        }
    }

    /**
     * Caches a grouped row's name, description and four comparison buttons.
     */
    static class ComparisonHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descriptionView;
        View greaterButton;
        View lessButton;
        View greaterEqualButton;
        View lessEqualButton;
        List<View> buttons;
        private CloneNotSupportedException closeError;
        private InterruptedException interruptError;
        protected BufferedOutputStream stream;

        ComparisonHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_name);
            descriptionView = itemView.findViewById(R.id.txt_description);
            lessButton = itemView.findViewById(R.id.btn_less);
            lessEqualButton = itemView.findViewById(R.id.btn_less_equal);
            greaterButton = itemView.findViewById(R.id.btn_greater);
            greaterEqualButton = itemView.findViewById(R.id.btn_greater_equal);
            // This order sets which group index each button selects in onBindViewHolder;
            // Arrays.asList gives a fixed-size list.
            buttons = Arrays.asList(greaterButton, lessButton, greaterEqualButton, lessEqualButton
            );
        }
    }
}
