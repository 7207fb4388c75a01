/*
 * Adapter over a constants list given at construction. Each row shows a constant's symbol, name
 * and display value, and a click on the row reports that constant to the listener given with the
 * list.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.expr.ConstantValue;
import app.matrix2.ExprList;
import calc.result.SimpleResult;
import calc.task.CalcTask;

/**
 * Rows of the constants sheet: symbol and name, with the value below. A tap hands the constant
 * to the listener as the input of a result.
 */
class ConstantAdapter extends RecyclerView.Adapter<ConstantAdapter.Holder> {
    /**
     * Held as passed in and read on every bind, so a change to it shows once the adapter is
     * notified.
     */
    private final List<ConstantValue> constants;
    private final CalcTask.ResultListener listener;

    ConstantAdapter(List<ConstantValue> constants, CalcTask.ResultListener listener) {
        this.constants = constants;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ConstantValue constant = constants.get(position);
        holder.title.setText(constant.getSymbol() + "   " + constant.getName());
        holder.value.setText(constant.toDisplayString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constant alone, wrapped in a one-token ExprList and then a SimpleResult,
                // reaches onValue.
                listener.onValue(new SimpleResult(new ExprList(constant)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return constants.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;

        Holder(View itemView) {
            super(itemView);
            // simple_list_item_2 puts text1 above text2: the title on top, the value below.
            title = (TextView) itemView.findViewById(android.R.id.text1);
            value = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
