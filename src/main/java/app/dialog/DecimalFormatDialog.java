/*
 * Lists one number in each of five display formats so the user can pick one. Tapping a row stores
 * that format in SettingsStore and redraws all rows with the new check mark. Formats that have a
 * precision also show a seek bar. Moving it stores the new precision and redraws that row's
 * preview. ExprFormatter reads the same SettingsStore, so every preview reflects the values saved
 * so far.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import app.calc.format.DisplayFormat;
import calc.math.format.ExprFormatter;
import app.ui.base.BaseDialog;
import app.matrix2.ExprList;
import app.settings3.SettingsStore;
import calc.token.NumberToken;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.nio.LongBuffer;

/**
 * The number to preview comes through the fragment arguments, so it is still there after the
 * system rebuilds the dialog.
 */
public class DecimalFormatDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = "DecimalFormatDialog";
    private static final String EXTRA_NUMBER = "extra_number";

    private LineNumberReader reader;

    private ArithmeticException formatError;

    protected NullPointerException pendingError;

    /**
     * NumberToken goes in as a Serializable, and onViewCreated reads it back under the same key.
     */
    public static DecimalFormatDialog newInstance(NumberToken token) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_NUMBER, token);
        DecimalFormatDialog dialog = new DecimalFormatDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        // This relies on the dialog having been built by newInstance; otherwise getArguments() has
        // no bundle to read.
        NumberToken number = (NumberToken) getArguments().getSerializable(EXTRA_NUMBER);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new FormatAdapter(getContext(), number));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_decimal_format;
    }

    public FileOutputStream getAbstractError() {
        return null;
    }

    public Exception getMonitorError() {
        return null;
    }

    public IllegalStateException getStateError() {
        return null;
    }

    protected Runtime getRuntime() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public static class FormatAdapter extends RecyclerView.Adapter {
        /**
         * The order of this array fixes the row positions. The string array decimal_format_type is
         * indexed by the same positions, so its entries must be in the same order and there must
         * be at least five.
         */
        private static final DisplayFormat[] FORMAT_TYPES = {DisplayFormat.NORMAL, DisplayFormat.FIXED,
                DisplayFormat.SCI, DisplayFormat.ENG, DisplayFormat.ENG_SI};

        private final Context context;

        private final SettingsStore settings;

        private final String[] labels;

        private final NumberToken number;

        /**
         * After syncSelection, at most one flag is true: the stored format's slot. If the stored
         * format is not in FORMAT_TYPES, no flag is set.
         */
        private final boolean[] selected = new boolean[FORMAT_TYPES.length];

        public LongBuffer cachedBuffer;

        /**
         * syncSelection runs here so the first bind already checks the row for the stored format.
         */
        FormatAdapter(Context context, NumberToken number) {
            labels = context.getResources().getStringArray(R.array.decimal_format_type);
            this.context = context;
            this.number = number;
            this.settings = SettingsStore.create(context);
            syncSelection();
        }

        /**
         * Gets the holder's adapter position from a row click. -1, which RecyclerView reports for
         * a holder no longer bound, is ignored. Otherwise all flags are cleared, one is set, the
         * format is saved, and every row is rebound so the old row's check box clears.
         */
        private void selectFormat(int position) {
            if (position < 0 || position > selected.length) {
                return;
            }
            for (int i = 0; i < selected.length; i++) {
                selected[i] = false;
            }
            selected[position] = true;
            settings.setFormatType(FORMAT_TYPES[position]);
            // A full rebind also re-runs ExprFormatter for every row, not just the two whose check
            // state changed.
            notifyDataSetChanged();
        }

        private void syncSelection() {
            for (int i = 0; i < selected.length; i++) {
                selected[i] = false;
            }
            // The lookup compares by reference; the first match wins and stops the loop.
            DisplayFormat format = settings.getFormatType();
            for (int i = 0; i < FORMAT_TYPES.length; i++) {
                if (format == FORMAT_TYPES[i]) {
                    selected[i] = true;
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return FORMAT_TYPES.length;
        }

        public FormatViewHolder createHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.list_item_decimal_format, parent, false);
            return new FormatViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((FormatViewHolder) holder, position);
        }

        public void bindHolder(final FormatViewHolder holder, final int position) {
            holder.checkBox.setText(labels[position]);
            final DisplayFormat format = FORMAT_TYPES[position];
            // The preview uses the precision currently stored for this format, read through
            // settings.
            ExprList tokens = ExprFormatter.format(number, format, settings);
            holder.display.setContent(tokens);
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectFormat(holder.getAdapterPosition());
                }
            });
            if (selected[position]) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // A format without precision hides both the bar and its label. The early return also
            // leaves this row without a seek bar listener.
            if (!format.hasPrecision()) {
                holder.precisionBar.setVisibility(View.GONE);
                holder.precisionLabel.setVisibility(View.GONE);
                return;
            }
            holder.precisionBar.setVisibility(View.VISIBLE);
            holder.precisionLabel.setVisibility(View.VISIBLE);
            // The bar runs from 0 to 9 and is stored with an offset of one, giving precisions 1 to
            // 10. For example, a stored precision of 4 shows as progress 3.
            holder.precisionBar.setMax(9);
            // The progress is set before this bind's listener is attached.
            holder.precisionBar.setProgress(settings.getPrecisionFor(format) - 1);
            holder.precisionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is not checked, so any progress change writes the setting. Progress
                    // 0 saves precision 1.
                    settings.setPrecision(format, progress + 1);
                    // Only this row's preview is redrawn. Other rows show the new precision only
                    // on their next bind.
                    ExprList tokens = ExprFormatter.format(number, format, settings);
                    holder.display.setContent(tokens);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
            return createHolder(p0, p1);
        }

        public ArithmeticException getFailure() {
            return null;
        }

        protected InvalidObjectException validationError() {
            return null;
        }

        public CharSequence getSummary() {
            return null;
        }

        protected FileWriter getWriter() {
            return null;
        }

        static class FormatViewHolder extends RecyclerView.ViewHolder {
            final SeekBar precisionBar;
            final View precisionLabel;
            final View root;
            final CheckBox checkBox;
            final FormulaView display;
            protected Fragment.SavedState dialogRef;
            protected StringBuffer buffer;
            private Runtime runtime;
            public Void placeholder;

            public FormatViewHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.txt_title);
                display = (FormulaView) itemView.findViewById(R.id.display_output);
                precisionBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
                precisionLabel = itemView.findViewById(R.id.txt_precision);
                root = itemView.findViewById(R.id.root);
                // Holders are not recycled, so each row keeps its own views and the listeners set
                // during bind.
                setIsRecyclable(false);
            }
        }
    }
}
