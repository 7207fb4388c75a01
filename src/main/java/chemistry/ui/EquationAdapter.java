/*
 * Binds a list of equations to list rows. Each row shows the equation as script text and, under
 * it, a detail line built from the conditions and phenomenon of one language entry. setData
 * replaces the whole list and redraws every row, and each holder looks up its two text views once,
 * when it is created.
 */
package chemistry.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.text.RichTextUtils;
import chemistry.data.Equation;

import com.soltavik.calc.casio.v2.R;

/**
 * Shows equations with their subscripts, each with the conditions and phenomenon of the device's
 * language (English, or else any language given, when it has none).
 */
public class EquationAdapter extends RecyclerView.Adapter<EquationAdapter.EquationHolder> {
    private final LayoutInflater inflater;
    /**
     * setData copies the caller's items into this list, so later changes to the caller's list only
     * show after setData is called again.
     */
    private final List<Equation> equations = new ArrayList<>();

    public EquationAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Equation> data) {
        equations.clear();
        equations.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public EquationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EquationHolder(inflater.inflate(R.layout.list_item_equation, parent, false));
    }

    @Override
    public void onBindViewHolder(EquationHolder holder, int position) {
        Equation equation = equations.get(position);
        holder.equationView.setText(RichTextUtils.toScriptText(equation.getEquation()));
        // Tries the device's language code first, then "en", then whichever entry the map yields
        // first. With an empty map, language stays null and the details stay empty.
        Equation.Language language = equation.getLanguages().get(Locale.getDefault().getLanguage());
        if (language == null) language = equation.getLanguages().get("en");
        if (language == null && !equation.getLanguages().isEmpty()) {
            language = equation.getLanguages().values().iterator().next();
        }
        // Conditions are joined with ", " and the phenomenon goes on a new line only if text comes
        // before it. For example, "heat" and "catalyst" with phenomenon "gas" give "heat,
        // catalyst\ngas".
        StringBuilder details = new StringBuilder();
        if (language != null) {
            for (String condition : language.getConditions().values()) {
                if (details.length() > 0) details.append(", ");
                details.append(condition);
            }
            if (!language.getPhenomenon().isEmpty()) {
                if (details.length() > 0) details.append('\n');
                details.append(language.getPhenomenon());
            }
        }
        holder.detailView.setText(details);
        // Hiding an empty detail view keeps a blank line out of the row.
        holder.detailView.setVisibility(details.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return equations.size();
    }

    static class EquationHolder extends RecyclerView.ViewHolder {
        final TextView equationView;
        final TextView detailView;

        EquationHolder(View itemView) {
            super(itemView);
            equationView = itemView.findViewById(R.id.txt_title);
            detailView = itemView.findViewById(R.id.txt_desc);
        }
    }
}
