package com.soltavik.calc.casio.v2.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The calculator's result line: shows its content without a cursor.
 */
public class OutputDisplayView extends FormulaView {
    public OutputDisplayView(Context context) {
        super(context);
    }

    public OutputDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OutputDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
