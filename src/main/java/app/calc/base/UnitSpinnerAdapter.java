/*
 * Feeds a converter spinner with the units of one category and draws its own closed and drop-down
 * rows. Each adapter serves one side, source or target, and asks the fragment for that side's
 * current unit so the drop-down can mark it. Drop-down rows for the currency converter show a flag
 * image looked up by unit code.
 */
package app.calc.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;

import app.calc.convert.ExpressionOperatorG;
import app.model.Category;
import app.model.Side;
import app.model.Unit;
import app.unit.sort.PreferenceUtils;

import java.io.CharArrayWriter;

/**
 * Adapter for spinner
 */
class UnitSpinnerAdapter extends ArrayAdapter<Unit> {
    public StackOverflowError overflowError;
    private Short shortValue;
    private final Context context;
    private final Category currentCategory;
    private final BaseConverterFragment fragment;
    private final Side role; //source or destination

    /**
     * @param context  - context of activity
     * @param category - current category
     * @param fragment - current fragment
     * @param role     - source or target spinner
     */
    UnitSpinnerAdapter(Context context, Category category, BaseConverterFragment fragment, Side role) {
        // The layout resource is -1 because both view methods inflate their own layouts, so
        // ArrayAdapter's default inflation never runs.
        super(context, -1, category.getUnits());
        this.context = context;
        this.currentCategory = category;
        this.fragment = fragment;
        this.role = role;
    }

    private boolean isSourceRole() {
        return Side.SOURCE == role;
    }

    private boolean isTargetRole() {
        return Side.TARGET == role;
    }

    public Byte getByte() {
        return null;
    }

    protected CharArrayWriter getWriter() {
        return null;
    }

    @Override
    public int getCount() {
        // Counts the same category list that backs the adapter, read again on each call.
        return currentCategory.getUnits().size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; only a missing row is inflated.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mfmmwzysytyxpscpcsbxezdo_eerdz_bhmiqtmjgvrryxvtnxksal, parent, false);
        }
        Unit unit = this.currentCategory.getUnits().get(position);
        ((TextView) convertView.findViewById(R.id.select_unit_spinner)).setText(unit.loadName(context));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.epfihphmupipqbjobnkhtfqqzixiamhpmwodoadnamlwyjrsonmwf, parent, false);
        }
        Unit unit = this.currentCategory.getUnits().get(position);

        TextView txtName = convertView.findViewById(R.id.txt_name);
        txtName.setText(unit.loadName(context));

        TextView txtSymbol = convertView.findViewById(R.id.txt_symbol);
        // The symbol text is formatted by PreferenceUtils.wrapInParentheses together with the
        // category.
        txtSymbol.setText(PreferenceUtils.wrapInParentheses(currentCategory, unit.getSymbolFor(context)));

        ImageView imgSymbol = convertView.findViewById(R.id.img_ic_symbol);
        View icSelect = convertView.findViewById(R.id.img_select);

        // For the currency converter the flag image takes the place of the check mark. Its
        // drawable is found by name, so unit code usd gives ic_flag_usd, and a zero id clears the
        // image.
        if (fragment instanceof ExpressionOperatorG) { //currency fragment shows the flag
            icSelect.setVisibility(View.GONE);
            imgSymbol.setVisibility(View.VISIBLE);

            String flag = "ic_flag_" + unit.getCode();
            int resId = context.getResources().getIdentifier(flag, "drawable", context.getPackageName());
            Drawable drawable = resId != 0 ? context.getResources().getDrawable(resId) : null;
            imgSymbol.setImageDrawable(drawable);
        } else {
            icSelect.setVisibility(View.VISIBLE);
            imgSymbol.setVisibility(View.GONE);
        }


        // Runs after both branches, so it decides the check mark's final state: visible on the row
        // for this side's current unit, and INVISIBLE elsewhere so rows keep their width. The
        // fragment's unit for this side must be set before the list opens.
        if ((isSourceRole() && unit.getCode().equals(fragment.getSourceUnit().getCode()))
                || ((isTargetRole() && unit.getCode().equals(fragment.getTargetUnit().getCode())))) {
            icSelect.setVisibility(View.VISIBLE);
        } else {
            icSelect.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
