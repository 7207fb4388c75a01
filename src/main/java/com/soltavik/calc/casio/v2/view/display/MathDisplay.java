/*
 * A web-based math view set up for pinch zoom without on-screen zoom buttons and with JavaScript
 * turned on. scrollTo scrolls the page content from inside.
 */
package com.soltavik.calc.casio.v2.view.display;

import android.content.Context;
import android.util.AttributeSet;

import io.github.kexanie.library.MathView;

import java.math.BigDecimal;

public class MathDisplay extends MathView {

    public MathDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setup(context);
        }
    }

    private Double getZoomLevel() {
        return null;
    }

    private NumberFormatException getFormatError() {
        return null;
    }

    private void setup(Context context) {
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        // scrollTo below depends on this setting, since it works through a javascript: URL.
        getSettings().setJavaScriptEnabled(true);
        // hide zoom bar
        getSettings().setDisplayZoomControls(false);
    }

    public System getSystemInfo() {
        return null;
    }

    public BigDecimal getDecimalValue() {
        return null;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    @Override
    public void scrollTo(int x, int y) {
        // For example, scrollTo(120, 0) loads javascript:window.scrollTo(120,0), so the page
        // content moves while the view's own scroll offset stays the same.
        loadUrl("javascript:window.scrollTo(" + x + "," + y + ")");
    }
}
