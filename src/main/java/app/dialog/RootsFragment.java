/*
 * Dialog listing the roots held in a VectorResult. newInstance serializes the result into the
 * arguments Bundle with BundleSerializer. onViewCreated loads it back, shows a count of the roots,
 * and fills a RecyclerView whose RootsAdapter renders each root as TeX in a MathDisplay. Each row
 * has a seek bar that scrolls its formula horizontally, and a close button dismisses the dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.MathDisplay;

import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.LongBuffer;
import java.util.ArrayList;

import app.ui.base.BaseDialog;
import app.util2.ThemeManager;
import calc.result.VectorResult;
import org.matheclipse.core.interfaces.IExpr;
import serial.BundleSerializer;

public class RootsFragment extends BaseDialog {
    public static final String TAG = "MathJaxFragment";
    public static final String ARG_DATA = "data";
    public Integer integerValue;
    public Writer writer;
    public VerifyError verifyError;
    private Exception exception;

    /**
     * The vector is kept in the arguments under ARG_DATA, which onViewCreated must read back with
     * the same key and type.
     */
    public static RootsFragment newInstance(VectorResult vector, Activity activity) {
        Bundle b = new Bundle();
        new BundleSerializer(activity).save(b, ARG_DATA, vector);
        RootsFragment fragment = new RootsFragment();
        fragment.setArguments(b);
        return fragment;
    }

    private RandomAccessFile randomAccessFile() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the inflater ThemeManager.createInflater returns for
        // ThemeBaseLight, not from the inflater passed in.
        LayoutInflater localInflater = ThemeManager.createInflater(getContext(), R.style.ThemeBaseLight);
        return localInflater.inflate(getLayoutId(), container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loaded result is used without a null check, so the arguments must hold a
        // VectorResult written by newInstance.
        VectorResult vectorResult = new BundleSerializer(getContext()).load(getArguments(), ARG_DATA, VectorResult.class, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RootsAdapter(getContext(), vectorResult));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        TextView txtNumRoot = (TextView) view.findViewById(R.id.txt_num_root);
        // The count is appended straight after the resource text, hence the SetTextI18n
        // suppression; it counts the same list the adapter shows.
        txtNumRoot.setText(getString(R.string.size_of_root) + vectorResult.getVectors().size());

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Renders each IExpr of the result as TeX; the TeXUtilities formatter is created once per
     * adapter with the engine EvalEngine.get() returns at construction.
     */
    public static class RootsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        protected VirtualMachineError virtualMachineError;
        protected LongBuffer longBuffer;
        private final LayoutInflater inflater;
        private final ArrayList<IExpr> rootList;
        private final org.matheclipse.core.eval.TeXUtilities formatter;

        public RootsAdapter(Context context, VectorResult result) {
            this.rootList = result.getVectors();
            inflater = LayoutInflater.from(context);
            formatter = new org.matheclipse.core.eval.TeXUtilities(org.matheclipse.core.eval.EvalEngine.get(), true);
        }

        private ArrayStoreException arrayStoreException() {
            return null;
        }

        @Override
        public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RootViewHolder(inflater.inflate(R.layout.list_item_root, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final RootViewHolder rootViewHolder = (RootViewHolder) holder;
            final IExpr root = rootList.get(position);
            // Each bind writes the TeX into a fresh StringWriter, and the string is wrapped in $$
            // delimiters, TeX's display-math form.
            StringWriter writer = new StringWriter();
            formatter.toTeX(root, writer);
            String strRoot = writer.toString();

            rootViewHolder.mathView.setText("$$" + strRoot + "$$");
            // Progress runs from 0 to 100 and is read as a fraction of the formula's horizontal
            // scroll range.
            rootViewHolder.seekBar.setMax(100);
            // A new listener is set on every bind and captures this holder's view.
            rootViewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    int max = seekBar.getMax();
                    // The float cast avoids integer division, which would give 0 for any progress
                    // under the max. Example: progress 25 with a range of 800 scrolls to x 200;
                    // the vertical scroll is kept.
                    rootViewHolder.mathView.scrollTo((int) ((float) i / max * rootViewHolder.mathView.computeHorizontalScrollRange()),
                            rootViewHolder.mathView.getScrollY());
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
        public int getItemCount() {
            return rootList.size();
        }

        static class RootViewHolder extends RecyclerView.ViewHolder {
            final MathDisplay mathView;
            final SeekBar seekBar;

            public RootViewHolder(View itemView) {
                super(itemView);
                // Holders are never returned to the recycle pool, so each row keeps its own
                // rendered math view and seek bar listener.
                setIsRecyclable(false);
                mathView = (MathDisplay) itemView.findViewById(R.id.math_view);
                seekBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_roots;
    }

    protected Void voidValue() {
        return null;
    }
}
