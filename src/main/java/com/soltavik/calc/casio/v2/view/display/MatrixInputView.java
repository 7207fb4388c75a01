package com.soltavik.calc.casio.v2.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Input line of the matrix editor: the value of the selected cell, shown as it is typed.
 */
public class MatrixInputView extends FormulaView {
    public MatrixInputView(Context context) {
        super(context);
    }

    public MatrixInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatrixInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isCursorEnabled() {
        return isCursorEnable();
    }
}
