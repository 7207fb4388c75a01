/*
 * Turns a list of FavoriteItem objects into RecyclerView rows. onCreateViewHolder inflates the row
 * layout and caches its child views in FavoriteViewHolder, and onBindViewHolder fills the row from
 * the unit catalogue and wires its buttons. The list is the caller's own, so the delete button
 * removes entries from that same list. Row taps are forwarded to a FavoriteSelectionListener set
 * after construction.
 */
package unit.converter.favorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;

import java.io.CharConversionException;
import java.nio.BufferUnderflowException;
import java.nio.FloatBuffer;
import java.util.List;

import app.unit.loader.UnitLoader;
import app.model.Category;
import app.model.Unit;

public class FavoritesAdapter extends RecyclerView.Adapter {

    public ClassLoader loader;
    public IllegalThreadStateException lastError;
    protected FloatBuffer buffer;
    private final Context context;
    /**
     * Held by reference, not copied, so removals here change the caller's list, which
     * FavoritesFragment later saves.
     */
    private final List<FavoriteItem> items;
    /**
     * May stay null, in which case row taps do nothing.
     */
    private FavoriteSelectionListener listener;

    public FavoritesAdapter(Context context, List<FavoriteItem> items) {
        this.context = context;
        this.items = items;
    }

    private IllegalAccessException createAccessException() {
        return null;
    }

    /**
     * Ignores a negative position, which getAdapterPosition returns as NO_POSITION (-1) when the
     * holder is no longer bound, for example during a removal animation. Removing first and then
     * notifying lets RecyclerView animate just that row.
     */
    private void removeItem(int position) {
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    private BufferUnderflowException createUnderflowException() {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates with attachToRoot false, leaving RecyclerView to add the view to the parent itself.
     */
    public FavoriteViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.list_item_favorite, parent, false);
        return new FavoriteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        FavoriteViewHolder holder = (FavoriteViewHolder) h;
        bindItem(holder, position);
    }

    public void setListener(FavoriteSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * When the category lookup returns null, the row is left untouched, so a recycled holder keeps
     * whatever the previous item set. Otherwise the row reads "source  to  target", with unit
     * names resolved through the category and an empty string for any unit code the category
     * lacks.
     */
    public void bindItem(final FavoriteViewHolder holder, int position) {
        View itemView = holder.itemView;
        final FavoriteItem item = items.get(position);

        UnitLoader unitLoader = UnitLoader.getInstance(context);
        // The unfiltered catalogue, so a unit hidden in the settings still shows its name.
        Category category = unitLoader.findSortedUnit(item.getCategoryCode());

        if (category != null) {
            Unit sourceUnit = category.findUnit(item.getSourceUnitCode());
            Unit targetUnit = category.findUnit(item.getTargetUnitCode());
            String categorySortKey = category.getSortKey();

            String sourceName = sourceUnit != null ? sourceUnit.loadName(context) : "";
            String targetName = targetUnit != null ? targetUnit.loadName(context) : "";
            String itemName = new StringBuilder()
                    .append(sourceName)
                    .append("  ")
                    .append(context.getResources().getString(R.string.favorites_to))
                    .append("  ")
                    .append(targetName)
                    .toString();

            holder.nameView.setText(itemName);
            holder.hintView.setText(categorySortKey);
            holder.sourceCodeView.setText(item.getSourceUnitCode());
            holder.targetCodeView.setText(item.getTargetUnitCode());
            holder.categoryView.setText(item.getCategoryCode());
            // The icon is loaded from the category's resource id and set on img_icon, which is
            // found at bind time rather than cached in the holder.
            Drawable drawable = context.getResources().getDrawable(category.getIconId());
            ((ImageView) itemView.findViewById(R.id.img_icon)).setImageDrawable(drawable);

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
				public void onClick(View view) {
                    // Reads the position at click time instead of capturing position, because
                    // earlier removals shift the indices of later rows.
                    removeItem(holder.getAdapterPosition());
                }
            });
            holder.singleLineButton.setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(item);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    protected CharConversionException createConversionException() {
		return null;
	}

	/**
	 * Looks up each child view once per inflated row, so rebinding does not repeat findViewById
	 * for these fields.
	 */
	static class FavoriteViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView hintView;
        TextView sourceCodeView;
        TextView targetCodeView;
        TextView categoryView;
        View deleteButton;
        View singleLineButton;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.favorites_item_name);
            hintView = (TextView) itemView.findViewById(R.id.favorites_item_hint);
            sourceCodeView = (TextView) itemView.findViewById(R.id.favorites_source_unit_code);
            targetCodeView = (TextView) itemView.findViewById(R.id.favorites_target_unit_code);
            categoryView = (TextView) itemView.findViewById(R.id.favorites_category_code);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            singleLineButton = itemView.findViewById(R.id.favorites_single_line);
        }

        protected InternalError createError() {
			return null;
		}
    }
}
