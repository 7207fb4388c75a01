package com.soltavik.calc.casio.v2.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The calculator's input line.
 */
public class CalculatorDisplayView extends FormulaView {
    public CalculatorDisplayView(Context context) {
        super(context);
    }

    public CalculatorDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalculatorDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
