/*
 * Feeds a RecyclerView with unit search results, each row showing a unit's name, symbol, category
 * text and category icon, with matches of the query underlined. Each row is inflated once into a
 * ResultHolder that caches its child views, then rebound per position from the items list. The
 * query and its compiled pattern are shared state set through setQuery. A row click hands that
 * row's Unit to the registered SelectionListener.
 */
package app.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Category;
import app.model.Unit;

import com.soltavik.calc.casio.v2.R;

import java.io.ObjectStreamField;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnitSearchAdapter extends RecyclerView.Adapter {
	protected BufferUnderflowException underflowError;
	private final Context context;
	private List<Unit> items;
	private String query;
	private Pattern pattern;
	private SelectionListener listener;

	/**
	 * setQuery is called instead of assigning the field so that the pattern is compiled before the
	 * first bind. The given list is kept by reference.
	 */
	public UnitSearchAdapter(Context context, ArrayList<Unit> units, String query) {
		super();
		this.context = context;
        this.items = units;
		setQuery(query);
	}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ResultHolder) holder, position);
    }

    @Override
    public int getItemCount() {
		return items.size();
	}

	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
		return createHolder(pParent, pViewType);
	}

    public ResultHolder createHolder(ViewGroup Parent, int pViewType) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
		// only so that the row's layout params resolve against it.
		final View row = inflater.inflate(R.layout.joetvrkfrtpfncqozdygzlvkddysdgkpflibaedtyrjbtsfdmvplt, Parent, false);
        return new ResultHolder(row);
	}


	public void bindHolder(ResultHolder holder, int i) {
		final Unit unit = items.get(i);
		Category category = unit.getCategory();
		// With no query, the plain strings are shown. Otherwise each string is wrapped in a fresh
		// SpannableString, so underline spans from an earlier bind never pile up on reused text.
		if (query == null || query.isEmpty()) {
			holder.nameView.setText(unit.loadName(context));
			holder.symbolView.setText(unit.getSymbolFor(context));
			holder.categoryView.setText(category.getSortKey());
		} else {
			final SpannableString nameText = new SpannableString(unit.loadName(context));
			holder.nameView.setText(highlight(nameText, pattern));
			final SpannableString symbolText = new SpannableString(unit.getSymbolFor(context));
			holder.symbolView.setText(highlight(symbolText, pattern));
			final SpannableString categoryText = new SpannableString(category.getSortKey());
			holder.categoryView.setText(highlight(categoryText, pattern));
		}
		// getIconId is used as a drawable resource id, so it must name an existing drawable.
		Drawable iconDrawable = context.getResources().getDrawable(category.getIconId());
		holder.iconView.setImageDrawable(iconDrawable);
		// The listener field is read at click time, so a listener set after binding still gets
		// clicks, and with no listener a click does nothing. The captured unit is the one from
		// this bind, so a recycled row reports its current unit.
		holder.rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				if (listener != null) {
					listener.onItemSelected(unit);
				}
			}
		});
	}

	// underlines every match of the query in the text
	private Spannable highlight(Spannable text, Pattern target) {
		final Matcher results = target.matcher(text);
		// find resumes after each match, so hits never overlap. For example, query "me" in
		// "Megameter" underlines ranges 0–2 and 4–6, ignoring case.
		while (results.find()) {
			text.setSpan(new UnderlineSpan(), results.start(), results.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return text;
	}

	public void setQuery(String pQuery) {
		this.query = pQuery;
		// Pattern.quote makes characters such as '.' or '(' match literally rather than as regex
		// syntax. A null query compiles as an empty pattern, and UNICODE_CASE extends case folding
		// beyond ASCII.
		this.pattern = Pattern.compile(Pattern.quote(pQuery == null ? "" : pQuery), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
	}

    /**
     * Only this setter notifies the adapter. setQuery does not, so a new query appears on screen
     * only after the rows are rebound.
     */
    public void setItems(ArrayList<Unit> value) {
		items = value;
		notifyDataSetChanged();
	}

    protected RuntimeException runtimeError() {
        return null;
    }

    static class ResultHolder extends RecyclerView.ViewHolder {
		TextView nameView, categoryView, symbolView;
		ImageView iconView;
		View rowView;

        ResultHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.txt_unit_name);
			categoryView = (TextView) itemView.findViewById(R.id.txt_category_name);
			iconView = (ImageView) itemView.findViewById(R.id.search_results_category_icon);
			symbolView = (TextView) itemView.findViewById(R.id.txt_unit_symbol);
			rowView = itemView.findViewById(R.id.search_results_single_line);
		}

        private ObjectStreamField tagStub;
        private UnknownError unknownError;
	}
}
