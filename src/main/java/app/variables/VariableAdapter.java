/*
 * RecyclerView adapter that shows a list of NameValuePair entries, one row per pair, with name and
 * value text. onCreateViewHolder delegates to inflateHolder to build rows, and onBindViewHolder
 * casts and delegates to bindHolder to fill them. The adapter reads the list given to its
 * constructor directly, so later changes to that list show only after the RecyclerView is
 * notified.
 */
package app.variables;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;

import app.model2.NameValuePair;

import java.io.ObjectStreamField;
import java.nio.ByteOrder;
import java.util.List;

public class VariableAdapter extends RecyclerView.Adapter {
    private final List<NameValuePair> variables;
    private final Context context;
    private Byte cachedValue;
    public Throwable error;

    /**
     * Package-private. The list is stored as given, not copied.
     */
    VariableAdapter(Context context, List<NameValuePair> variables) {
        this.context = context;
        this.variables = variables;
    }

    @Override
    public int getItemCount() {
        // Follows the list's size at the time of each call.
        return variables.size();
    }

    public VariableViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).
                inflate(R.layout.xx_qvymlgsoafpsvetljdqrfhlpyufqchnpojdvsjdqaobnyysvds, viewGroup, false);
        return new VariableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
        // The cast holds because onCreateViewHolder only ever creates VariableViewHolder rows.
        VariableViewHolder holder = (VariableViewHolder) v;
        bindHolder(holder, i);
    }

    public void bindHolder(VariableViewHolder holder, int position) {
        // position must lie in 0..size-1, otherwise List.get throws IndexOutOfBoundsException.
        NameValuePair nameValuePair = variables.get(position);
        holder.nameView.setText(nameValuePair.getName());
        holder.valueView.setText(nameValuePair.getValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }

    public IllegalStateException getStateError() {
        return null;
    }

    protected NullPointerException getNullError() {
        return null;
    }

    /**
     * Looks up the two TextViews once per row, so each bind sets text without searching the view
     * tree.
     */
    static class VariableViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView valueView;
        public ClassLoader loader;
        public ByteOrder byteOrder;
        protected VirtualMachineError pendingError;

        public VariableViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            valueView = (TextView) itemView.findViewById(R.id.txt_value);
        }

        protected ObjectStreamField getSerialField() {
            return null;
        }

        protected Byte getFlag() {
            return null;
        }
    }
}
