/*
 * A ViewPager for the keyboard pages whose swiping can be turned on and off at run time through
 * one flag that both touch handlers check.
 */
package app.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The keyboard's page switcher; swiping between pages can be turned off.
 */
public class KeyboardPager extends ViewPager {
    private boolean pagingEnabled = true;

    public KeyboardPager(Context context) {
        super(context);
    }

    public KeyboardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, the && skips the pager's own handling, so touches are never intercepted
        // and go on to the keys of the current page.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
