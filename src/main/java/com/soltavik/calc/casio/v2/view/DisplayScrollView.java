package com.soltavik.calc.casio.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import ui.scroll.ScrollableView;

/**
 * Vertical scroller of the display; the display code scrolls it through ScrollableView.
 */
public class DisplayScrollView extends ScrollView implements ScrollableView {

    public DisplayScrollView(Context context) {
        super(context);
    }

    public DisplayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollBy(int offsetX, int offsetY) {
        boolean can = canScrollVertically(offsetY);
        scrollBy(0, offsetY);
        return can;
    }
}
