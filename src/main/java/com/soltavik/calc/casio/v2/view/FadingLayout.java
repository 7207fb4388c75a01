/*
 * A LinearLayout that, once inflated, starts a cross-fade on its background when that background
 * is a TransitionDrawable; any other background is left as it is.
 */
package com.soltavik.calc.casio.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.PrintWriter;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;

public class FadingLayout extends LinearLayout {
    public MappedByteBuffer mappedByteBuffer;
    public BigInteger bigInteger;
    public PrintWriter printWriter;

    public FadingLayout(Context context) {
        super(context);
    }

    public FadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Boolean getFlag() {
        return null;
    }

    /**
     * onFinishInflate runs only for views inflated from XML, so a FadingLayout built in code never
     * starts this fade.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //start animate crossFadeDrawable when view is created
        Drawable drawable = getBackground();
        if (drawable != null && drawable instanceof TransitionDrawable) {
            TransitionDrawable crossFadeDrawable = (TransitionDrawable) drawable;
            // With cross-fade on, the first layer fades out while the second fades in, instead of
            // the second simply drawing over the first.
            crossFadeDrawable.setCrossFadeEnabled(true);
            crossFadeDrawable.startTransition(3000);
        }
    }
}
