/*
 * Shows a bottom sheet with a two-column grid of unit conversions loaded from a raw JSON resource,
 * and forwards the chosen one to a listener. The fragment registers itself as its adapter's
 * listener. A tapped row hands its UnitConversion to the fragment, which dismisses the sheet and
 * then passes it to the listener from newInstance or setListener. The adapter reads the resource
 * once, in its constructor, and serves every row from that list.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calc.token2.Token;
import app.expr.UnitConversion;
import app.ui.base.BaseBottomSheet;

import com.soltavik.calc.casio.v2.R;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.math.MathContext;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ConstantListener so the adapter can report taps back. A UnitConversion is passed
 * where a Token is expected.
 */
public class ConversionFragment extends BaseBottomSheet implements ConstantsFragment.ConstantListener {
    private RecyclerView recyclerView;
    private ConversionAdapter adapter;
    private ConstantsFragment.ConstantListener listener;
    protected ArrayIndexOutOfBoundsException error;
    public OutputStreamWriter writer;
    private PrintStream printer;
    public RandomAccessFile file;



    public static ConversionFragment newInstance(ConstantsFragment.ConstantListener listener) {
        Bundle args = new Bundle();
        ConversionFragment fragment = new ConversionFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Lets the RecyclerView's own size change as its content changes, instead of treating it
        // as fixed.
        recyclerView.setHasFixedSize(false);
        // Two spans per row, so five conversions are laid out as items 0-1, 2-3, and 4 alone.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Adds dividers between vertically stacked items. No divider is drawn between the two
        // columns.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        adapter = new ConversionAdapter(getContext());
        // Must be set before rows bind. Binding passes the adapter's current listener to each row,
        // so a later change reaches only rows bound after it.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onConstantSelected(Token constant) {
        // Dismisses first and then forwards. With no listener, a pick only closes the sheet.
        dismiss();
        if (listener != null) {
            listener.onConstantSelected(constant);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversion;
    }

    public void setListener(ConstantsFragment.ConstantListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so it holds no reference to the fragment and reaches it only through the listener.
     */
    static class ConversionAdapter extends RecyclerView.Adapter<ConversionAdapter.ConversionViewHolder> {
        private final LayoutInflater inflater;
        private final ArrayList<UnitConversion> conversions;
        private ConstantsFragment.ConstantListener listener;

        ConversionAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            Resources resources = context.getResources();
            // Loads synchronously inside the constructor. A read or parse error keeps whatever
            // entries were parsed before it, possibly none.
            this.conversions = loadConversions(resources);
        }

        private PrintStream createPrinter() {
            return null;
        }

        @Override
        public int getItemCount() {
            return conversions.size();
        }

        @Override
        public ConversionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * attachToRoot is false because the parent only supplies layout parameters. The
         * RecyclerView attaches the view itself.
         */
        public ConversionViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_conversion,
                    parent, false);
            return new ConversionViewHolder(view);
        }

        /**
         * Expects an object with a data array and hands each element to UnitConversion.parse in
         * turn, so list positions follow the JSON order.
         */
        public ArrayList<UnitConversion> loadConversions(Resources resources) {
            ArrayList<UnitConversion> conversions = new ArrayList<UnitConversion>();
            try {
                String json = com.soltavik.common.utils.StreamUtils.streamToString(resources.openRawResource(R.raw.metric_conversion));
                JSONObject jsonObject = new JSONObject(json);
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    conversions.add(UnitConversion.parse(array.getJSONObject(i)));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return conversions;
        }

        @Override
        public void onBindViewHolder(ConversionViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        public void setListener(ConstantsFragment.ConstantListener listener) {
            this.listener = listener;
        }

        /**
         * The position indexes straight into the list loaded at construction. Valid positions run
         * from 0 to getItemCount()-1.
         */
        public void bindHolder(ConversionViewHolder holder, int position) {
            final UnitConversion conversion = conversions.get(position);
            holder.bind(conversion, listener);
        }

        public IncompatibleClassChangeError fetchError() {
            return null;
        }

        protected PrintWriter fetchWriter() {
            return null;
        }

        /**
         * Looks up the name, number and root views once at creation, so each bind only sets text
         * and a click handler.
         */
        static class ConversionViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView valueView;
            private final View rootView;
            public ClassNotFoundException loadError;
            private StackOverflowError overflow;
            private PrintStream printer;
            protected InterruptedException interruptError;

            public ConversionViewHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.txt_name);
                valueView = (TextView) view.findViewById(R.id.txt_number);
                rootView = view.findViewById(R.id.root);
            }

            private NoSuchMethodError fetchMethodError() {
                return null;
            }

            protected MathContext fetchContext() {
                return null;
            }

            protected Character fetchSymbol() {
                return null;
            }

            public void bind(final UnitConversion conversion, final ConstantsFragment.ConstantListener listener) {
                nameView.setText(conversion.getName());
                // Shows the conversion's order followed by a colon; an order of 3 renders as "3:".
                valueView.setText(String.format("%s:", conversion.getOrder()));
                // Replaces any handler from an earlier bind, so a recycled row reports only its
                // current conversion. The listener is captured as given, and a null listener makes
                // a tap throw NullPointerException.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onConstantSelected(conversion);
                    }
                });
            }

            protected AbstractMethodError fetchAbstractError() {
                return null;
            }
        }
    }
}
