package com.soltavik.calc.casio.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.view.cursor.InputDisplay;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

/**
 * Multi-line display: a column of entries (input and output line each); the last one is the one
 * being edited.
 */
public class ListDisplayView extends LinearLayout {
    private float textSize = 24;

    public ListDisplayView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ListDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Adds an empty entry below the others. */
    public View addEntry() {
        View entry = LayoutInflater.from(getContext()).inflate(R.layout.display_entry, this, false);
        addView(entry);
        applyTextSize(entry);
        return entry;
    }

    public View getCurrentEntry() {
        return getChildCount() == 0 ? addEntry() : getChildAt(getChildCount() - 1);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        for (int i = 0; i < getChildCount(); i++) applyTextSize(getChildAt(i));
    }

    private void applyTextSize(View entry) {
        View input = entry.findViewById(R.id.display_input);
        if (input instanceof InputDisplay) ((InputDisplay) input).setTextSize(textSize);
        View output = entry.findViewById(R.id.display_output);
        if (output instanceof FormulaView) ((FormulaView) output).setTextSize(textSize);
    }
}
