/*
 * A toggle button whose background is recolored with the color its text color list gives for the
 * current state, so the background and the text change color together. Each setTextColor call
 * replaces the list and applies the filter again.
 */
package com.soltavik.calc.casio.v2.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class TintedToggleButton extends ToggleButton {
    public Boolean tintEnabled;
    private ColorStateList textColors;

    public TintedToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    public TintedToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TintedToggleButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    private Exception getLastError() {
        return null;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads the standard textColor attribute. If the attribute is missing, textColors
            // stays null and no tint is applied.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            textColors = a.getColorStateList(0);

            refreshDrawableState();

            a.recycle();
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();

        if (textColors != null) {
            // For example, with a list that is red when checked, checking the button turns the
            // background red through SRC_IN.
            int color = textColors.getColorForState(getDrawableState(), textColors.getDefaultColor());

            getBackground().clearColorFilter();
            getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);

        // A single color becomes a list with that color for every state, so the background gets
        // the same tint whether the button is checked or not.
        this.textColors = ColorStateList.valueOf(color);
        refreshDrawableState();
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);

        this.textColors = colors;
        refreshDrawableState();
    }
}
