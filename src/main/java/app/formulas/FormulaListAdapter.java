/*
 * Backs an ExpandableListView with a two-level formula list. Each top-level Formula in groups is a
 * group, and its getChildren() list supplies the child rows. itemAt and childAt index straight
 * into those lists, so every position passed in must be in range or the list throws. Ids are
 * simply positions, and hasStableIds reports true. Group rows show the formula's first string
 * resource as is, while child rows load that string, capitalize it and swallow any failure.
 */
package app.formulas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.formula.model.Formula;

import com.soltavik.calc.casio.v2.R;

import java.io.ObjectStreamException;
import java.util.List;

public class FormulaListAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference, not copied; changes to the list show only after the owner notifies the
     * adapter.
     */
    private List<Formula> groups;

    public FormulaListAdapter(List<Formula> groups) {
        this.groups = groups;
    }

    public Formula itemAt(int groupPosition) {
        return groups.get(groupPosition);
    }

    public Formula childAt(int groupPosition, int childPosition) {
        return itemAt(groupPosition).getChildren().get(childPosition);
    }

    public InstantiationException fallbackInstantiationException() {
        return null;
    }

    public ObjectStreamException fallbackStreamException() {
        return null;
    }

    protected Cloneable fallbackCloneable() {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childAt(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so children at the same index in different groups share
        // an id.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View res = convertView;
        // convertView is a recycled row when the list has one; inflation happens only for a new
        // row.
        if (res == null) {
            res = LayoutInflater.from(parent.getContext()).inflate(R.layout.bqsddvczdewzbnnh_nsfayuvoijwwdgjbrindzsnxmunkqkjmodcr, parent, false);
        }
        TextView title = res.findViewById(R.id.txt_title);
        try {
            Formula item = childAt(groupPosition, childPosition);
            String text = parent.getContext().getString(item.getFirstResId());
            text = text.replaceAll("", "");
            // capitalize upper-cases only the first character, e.g. "area of circle" becomes "Area
            // of circle"; the rest is kept as is.
            title.setText(org.apache.commons.lang3.StringUtils.capitalize(text));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return itemAt(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return itemAt(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View res = convertView;
        if (res == null) {
            res = LayoutInflater.from(parent.getContext()).inflate(R.layout.usvvtyykskz_depwzqwtjgyzdugfj_rsueiabwsqsnmcmdnnperyg, parent, false);
        }
        TextView title = res.findViewById(R.id.txt_title);
        // setText with an int looks up the string resource; unlike the child view, there is no
        // capitalization and no catch here.
        title.setText(this.itemAt(groupPosition).getFirstResId());
        return res;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
