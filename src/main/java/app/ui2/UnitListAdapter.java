/*
 * Turns a list of unit categories into RecyclerView rows. The constructor expands each selected
 * category into a title row and an entry row, and getItemViewType reads that selected flag back to
 * choose between TitleViewHolder and UnitViewHolder. onBindViewHolder fills the chosen holder from
 * the same expanded list. Clicking an entry row forwards the category and its adapter position to
 * the listener set through setOnItemClickListener.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Category;

import com.soltavik.calc.casio.v2.R;

import java.io.CharArrayWriter;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

/**
 * Lists unit categories; a selected category gets a title row before its own row.
 */
public class UnitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds only the title text view, filled from the category's label string resource during
     * binding.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        protected InvalidMarkException clickTarget;
        TitleViewHolder(View view) {
            super(view);
            bindViews(view);
        }
        public Number badge;
        private LineNumberReader reader;
        private void bindViews(View view){
            titleView = (TextView) view.findViewById(R.id.txt_title);
        }
        TextView titleView;

        private String tag;
    }
    private OnItemClickListener listener;
    /**
     * View type returned for rows whose category is selected, and compared against in
     * onCreateViewHolder to inflate the title layout.
     */
    public static final int TYPE_HEADER = 0;
    /**
     * Ignores the position and redraws every row, because the backing list is not changed here.
     */
    public void onItemSwiped(int p) {
        notifyDataSetChanged();
    }
    private LayoutInflater inflater;
    private final Context context;

    private ExceptionInInitializerError cachedError;

    public static final int TYPE_ITEM = 1;

    /**
     * Entry row holder with icon, name, count text and the clickable drawer row.
     */
    static class UnitViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        GradientDrawable background;

        View drawerRow;

        ImageView iconView;

        protected IncompatibleClassChangeError overflowError;

        TextView descriptionView;
        UnitViewHolder(View view) {
            super(view);
            background = new GradientDrawable();
            // Shape 1 is GradientDrawable.OVAL, so the background is built as an oval.
            background.setShape(1);
            bindViews(view);
        }
        private void bindViews(View view){
            iconView = (ImageView) view.findViewById(R.id.imageIcon);
            nameView = (TextView) view.findViewById(R.id.txt_name);
            descriptionView = (TextView) view.findViewById(R.id.txt_description);
            drawerRow = view.findViewById(R.id.drawerItem);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the expanded list, so a selected category adds two to the total.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Delegates to bindRow with the adapter position as the index into the expanded list.
        bindRow(viewHolder, i);
    }

    protected NotSerializableException lastBound;
    /**
     * Copies each category before adding it so the selected flag can be set per row. For example,
     * input [A selected, B, C] yields [A(selected), A(unselected), B, C], which is four rows with
     * a title at position 0.
     */
    public UnitListAdapter(Context context, ArrayList<Category> data) {
        this.context = context;
        items = new ArrayList<>();
        for (Category category : data) {
            // a selected category is listed twice: once as title, once as entry
            if (category.isSelected()) {
                // The copy flagged selected becomes the title row, because getItemViewType maps a
                // selected flag to TYPE_HEADER.
                items.add(category.copy().setSelected(true));
            }
            // Added for every category, selected or not, with the flag cleared so it always
            // renders as an entry row.
            items.add(category.copy().setSelected(false));
        }
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(Category category, int position);
    }
    /**
     * Looks up the category by position and fills whichever holder type was created for that
     * position. Positions are indexes into the expanded list, not the caller's original list.
     */
    private void bindRow(RecyclerView.ViewHolder viewHolder, final int i){
        final Category category = items.get(i);
        if (viewHolder instanceof UnitViewHolder) {
            final UnitViewHolder holder = (UnitViewHolder) viewHolder;
            Resources resources = context.getResources();
            // Resolves the icon and the name from resource ids stored on the category.
            Drawable icon = resources.getDrawable(category.getIconId());
            holder.iconView.setImageDrawable(icon);
            holder.nameView.setText(context.getResources().getString(category.getTitleId()));

            // A count of zero hides the description completely (GONE frees its space), and any
            // other count is shown as plain digits, such as 12 shown as "12".
            if (category.getCount() != 0) {
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.descriptionView.setText(String.valueOf(category.getCount()));
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }
            // A new click listener is attached on each bind, replacing the one from the holder's
            // previous row, and it captures this row's category and position.
            holder.drawerRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, so a listener set after binding is still used, and
                    // clicks do nothing while it is null.
                    if (listener != null) {
                        listener.onItemClick(category, i);
                    }
                }
            });
        } else if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
            // Title rows show the category's label resource, not its title resource used for entry
            // rows.
            titleViewHolder.titleView.setText(context.getResources().getString(category.getLabelId()));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The selected flag was set only on the title copies in the constructor, so this split
        // matches how rows were built.
        if (items.get(position).isSelected()) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Creates a title or entry view holder depending on the view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEADER, not only TYPE_ITEM, gets an entry row.
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.list_item_category_title, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.list_item_category, parent, false);
            return new UnitViewHolder(view);
        }
    }
    private InvalidMarkException pendingMark;

    public CharArrayWriter debugWriter;

    /**
     * Expanded row list built once in the constructor, and getItemCount, getItemViewType and
     * bindRow all read it.
     */
    private final ArrayList<Category> items;
}
