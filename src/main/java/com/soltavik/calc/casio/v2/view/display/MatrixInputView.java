package com.soltavik.calc.casio.v2.view.display;

import android.content.Context;
import android.util.AttributeSet;

import app.matrix2.ExprList;

/**
 * Input line of the matrix editor: the value of the selected cell, shown as it is typed.
 */
public class MatrixInputView extends FormulaView {
    private boolean showing;

    public MatrixInputView(Context context) {
        super(context);
    }

    public MatrixInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatrixInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Keeps the expression and lays it out at once. */
    @Override
    public void setExpression(ExprList newExpression) {
        super.setExpression(newExpression);
        if (showing) return;
        showing = true;
        try {
            display(getExpression());
        } finally {
            showing = false;
        }
    }

    public boolean isCursorEnabled() {
        return isCursorEnable();
    }
}
