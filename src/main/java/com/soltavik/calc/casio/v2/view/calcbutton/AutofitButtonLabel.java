/*
 * An auto-fitting text button whose one change from its base class is that button labels reach the
 * shared multi-button delegate instead of being dropped.
 */
package com.soltavik.calc.casio.v2.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import app.calc.keyboard.ButtonLabel;

import java.io.OutputStreamWriter;

public class AutofitButtonLabel extends AutofitCalcText {
    private static final String TAG = "class_nyRKdyvQKZgTpSIkNsDYoStsaEVWsE";
    public AutofitButtonLabel(Context context) {
        super(context);
    }

    public AutofitButtonLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutofitButtonLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setButtonLabel(ButtonLabel symbol) {
        // The base class leaves setButtonLabel empty, so this override forwards the label to the
        // delegate that the base constructor created.
        this.delegate.setButtonLabel(symbol);
    }

    private VerifyError getVerifyError() {
        return null;
    }

    private OutputStreamWriter getWriter() {
        return null;
    }


}
