package com.soltavik.calc.casio.v2.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Formula view of a history row (input or output).
 */
public class DisplayView extends FormulaView {
    public DisplayView(Context context) {
        super(context);
    }

    public DisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
