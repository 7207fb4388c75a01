/*
 * A linear layout that acts as a single multi-button: every MultiButton call except
 * setTextSizeScale goes straight to a MultiButtonImpl built around this layout.
 */
package com.soltavik.calc.casio.v2.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.calc.keyboard.ButtonLabel;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.keyboard.button.MultiButtonDescriptor;
import ui.multibutton.MultiButton;
import ui.multibutton.MultiButtonImpl;

import java.nio.CharBuffer;

/**
 * Layout that delegates its multi-button behaviour to a {@link MultiButtonImpl}.
 */

public class CalcButtonLayout extends LinearLayout implements MultiButton {
    public ProcessBuilder commandBuilder;
    protected CharBuffer textBuffer;
    /**
     * Created by every constructor, so it is non-null once the view exists.
     */
    private MultiButtonImpl delegate;

    public CalcButtonLayout(Context context) {
        super(context);
        initDelegate();
    }

    public CalcButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDelegate();
    }

    public CalcButtonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initDelegate();
    }

    /**
     * Shared by all three constructors, so each construction path ends with the same delegate
     * setup.
     */
    private void initDelegate() {
        delegate = new MultiButtonImpl(this);
    }

    /**
     * This and the MultiButton methods below pass their arguments to the delegate unchanged and
     * return its result.
     */
    @Override
    public void selectByType(ButtonMode type) {
        delegate.selectByType(type);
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
    public void setButtonLabel(ButtonLabel buttonLabel) {
        delegate.setButtonLabel(buttonLabel);
    }

    @Override
    public void setDescriptor(MultiButtonDescriptor descriptor) {
        delegate.setDescriptor(descriptor);
    }

    /**
     * The layout has no text of its own, so text scaling is ignored.
     */
    @Override
    public void setTextSizeScale(float scale) {

    }
}
