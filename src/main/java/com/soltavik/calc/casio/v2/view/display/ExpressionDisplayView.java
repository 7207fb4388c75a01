package com.soltavik.calc.casio.v2.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Formula view that shows one expression, used by the history and font lists.
 */
public class ExpressionDisplayView extends FormulaView {
    public ExpressionDisplayView(Context context) {
        super(context);
    }

    public ExpressionDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressionDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
