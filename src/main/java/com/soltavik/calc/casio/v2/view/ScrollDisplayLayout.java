/*
 * Holds a list of display entries: addEntry inflates a new entry row and appends it, with a thin
 * divider before every row but the first, and clear drops all rows and dividers at once.
 * setTextSize walks the whole view tree and resizes every InputDisplay it finds.
 */
package com.soltavik.calc.casio.v2.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.view.ScrollContainer;
import app.view.cursor.InputDisplay;
import app.view.geometry.ImageUtil;

import com.soltavik.calc.casio.v2.R;

import java.io.InvalidObjectException;

public class ScrollDisplayLayout extends LinearLayout implements ScrollContainer {
    public StringBuilder stringBuilder;
    private InvalidObjectException invalidObjectException;
    private StringBuffer stringBuffer;

    public ScrollDisplayLayout(Context context) {
        super(context);
    }

    public ScrollDisplayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollDisplayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Depth-first walk: an InputDisplay is resized but not searched further, while other
     * ViewGroups are descended into, so InputDisplays nested at any depth are reached.
     */
    private void applyTextSize(ViewGroup viewGroup, int textSize) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof InputDisplay) {
                ((InputDisplay) view).setTextSize(textSize);
            } else if (view instanceof ViewGroup) {
                applyTextSize((ViewGroup) view, textSize);
            }
        }
    }

    private void addDivider(int position) {
        Resources resources = getResources();
        int dps = 1;
        // One dp is converted to pixels and cast to int, so at density 3.0 the divider is 3 px
        // high; the cast truncates, so a density of 0.75 gives 0.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps,
                resources.getDisplayMetrics());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px);
        addView(ImageUtil.createPlaceholder(getContext(), 1), position, params);
    }


    @Override
    public void setScrollPosition(int scrollY) {

    }

    @Override
    public void clear() {
        removeAllViews();
    }

    @Override
    public View addEntry() {
        // A divider goes in only when something is already present, so the first entry gets none,
        // and after clear() the next entry again gets none.
        if (getChildCount() >= 1) {
            addDivider(getChildCount());
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so the layout params built below are the ones used when the row
        // is added.
        View entryLayout = inflater.inflate(R.layout.display_entry, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(entryLayout, getChildCount(), params);
        return entryLayout;
    }

    public void setTextSize(int size) {
        applyTextSize(this, size);
    }

}
