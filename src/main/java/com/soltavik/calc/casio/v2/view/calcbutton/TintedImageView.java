/*
 * An image view that acts as a multi-button and recolors its drawable from a color state list read
 * from the layout. MultiButton calls go to a MultiButtonImpl delegate. Whenever the drawable state
 * is refreshed, refreshDrawableState picks the color for the current state and applies it as a
 * color filter.
 */
package com.soltavik.calc.casio.v2.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import app.calc.keyboard.ButtonLabel;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.keyboard.button.MultiButtonDescriptor;
import ui.multibutton.MultiButton;
import ui.multibutton.MultiButtonImpl;

import com.soltavik.calc.casio.v2.R;

/**
 * Tinted image view
 * <p>
 * Tints its drawable with the color state list read from the layout attributes.
 */
public class TintedImageView extends AppCompatImageView implements MultiButton {
    private MultiButtonImpl delegate;
    /**
     * Null when the view is built without attributes or the attribute is absent, and then no
     * filter is set.
     */
    private ColorStateList tintList;

    public TintedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    public TintedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public TintedImageView(Context context) {
        super(context);

        initAttributes(context, null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Created before the attribute check, so views built in code also get a delegate.
        delegate = new MultiButtonImpl(this);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.class_bvqBiKuHaPBvAkTiwwNkwiCaBZMVYW);

            tintList = a.getColorStateList(2);

            // Applies the tint immediately instead of waiting for the next state change.
            refreshDrawableState();

            a.recycle();
        }
    }

    @Override
    public void selectByType(ButtonMode mode) {
        delegate.selectByType(mode);
    }

    @Override
    public void addButtons(ButtonDescriptor... buttons) {
        delegate.addButtons(buttons);
    }

    @Override
    public boolean performAction() {
        return delegate.performAction();
    }

    @Override
    public void clearButtons() {
        delegate.clearButtons();
    }

    @Override
    public void setTextSizeScale(float scale) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();

        // Skipped while tintList is null, for example before initAttributes has assigned it.
        if (tintList != null) {
            // The default color is used when no entry of the list matches the current states, for
            // example a list with only a pressed entry while the view is not pressed.
            int color = tintList.getColorForState(getDrawableState(), tintList.getDefaultColor());

            clearColorFilter();
            // SRC_IN keeps the drawable's alpha shape and replaces its colors with the chosen one.
            setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setButtonLabel(ButtonLabel buttonLabel) {
        this.delegate.setButtonLabel(buttonLabel);
    }

    @Override
    public void setDescriptor(MultiButtonDescriptor descriptor) {
        this.delegate.setDescriptor(descriptor);
    }
}
