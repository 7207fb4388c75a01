/*
 * Watches touches passing to its children and turns swipes into PageNavigator calls: right and
 * left swipes call onLastPage and onFirstPage, down and up swipes call onRefresh and onClose.
 * Detection runs only after setGestureEnable(true) and setOnScrollListener with a non-null
 * listener. Swipes fire only in the idle state; lifting a finger sets the released state, and a
 * later move must cover the slop to return to idle. The return value is always the superclass's.
 */
package com.soltavik.calc.casio.v2.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import app.view.cursor.PageNavigator;

import java.math.RoundingMode;

public class SwipeGestureLayout extends LinearLayout {
    /**
     * Swipes are detected while in this state.
     */
    private static final int STATE_IDLE = 0;

    /**
     * The user has lifted the finger.
     */
    private static final int STATE_RELEASED = 1;

    /**
     * Scrolling fingers
     */
    private static final int STATE_SCROLLING = 2;

    @interface State {
    }

    public RoundingMode roundingMode;

    /**
     * Minimum distance, in pixels, that triggers a swipe
     */
    private float touchSlop = 20;

    /**
     * Last touch position
     */
    private float downX, downY;
    /**
     * Touch gesture is enable
     */
    private boolean gestureEnabled;

    /**
     * Takes STATE_IDLE or STATE_RELEASED here; a swipe fires only while it is STATE_IDLE.
     */
    @State
    private int touchState;
    /**
     * Interface handle scroll gesture
     */
    private PageNavigator scrollListener;

    public SwipeGestureLayout(Context context) {
        super(context);
        gestureEnabled = false;
        touchState = STATE_IDLE;
        initTouchSlop();
    }

    public SwipeGestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureEnabled = false;
        touchState = STATE_IDLE;
        initTouchSlop();
    }

    public SwipeGestureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureEnabled = false;
        touchState = STATE_IDLE;
        initTouchSlop();
    }

    /**
     * init config touch on screen
     */
    private void initTouchSlop() {
        Resources resources = getResources();
        // Replaces the field's starting value of 20 with 30 dp in pixels, for example 60 px at
        // density 2.0; setStep can override it later.
        touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f,
                resources.getDisplayMetrics());
    }

    protected ArithmeticException getArithmeticException() {
        return null;
    }

    protected Exception getException() {
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (gestureEnabled && scrollListener != null) {
            switch (event.getAction()) {
                // Records the start point only; the state is not reset here, so a gesture after a
                // release still has to re-arm first.
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    touchState = STATE_RELEASED;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchState == STATE_IDLE) {
                        // Horizontal movement is checked first, and vertical only when the
                        // horizontal distance is within the slop. Example: with a 60 px slop,
                        // moving from x 100 to x 170 gives diffX 70, so onLastPage fires.
                        float diffX = event.getX() - downX;
                        if (Math.abs(diffX) > touchSlop) {
                            if (diffX > 0) {
                                scrollListener.onLastPage();
                                // Resetting the start point lets a long drag fire again after each
                                // further slop distance instead of on every move event.
                                downX = event.getX();
                                downY = event.getY();
                            } else {
                                scrollListener.onFirstPage();
                                downX = event.getX();
                                downY = event.getY();
                            }
                        } else {
                            float diffY = event.getY() - downY;
                            if (Math.abs(diffY) > touchSlop) {
                                if (diffY > 0)
                                    scrollListener.onRefresh();
                                else
                                    scrollListener.onClose();
                                downY = event.getY();
                                downX = event.getX();
                            }
                        }
                    } else {
                        // Re-arming after a release: once the finger is at least a slop away from
                        // the last start point on either axis, the state returns to idle, and this
                        // move itself fires nothing.
                        float diffX = Math.abs(event.getX() - downX);
                        float diffY = Math.abs(event.getY() - downY);
                        if (diffX >= touchSlop || diffY >= touchSlop) {
                            touchState = STATE_IDLE;
                        }
                    }
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Enable touch gesture scroll
     *
     * @param enable - enable
     */
    public void setGestureEnable(boolean enable) {
        this.gestureEnabled = enable;
    }

    /**
     * Set listener handle navigation
     *
     * @param scrollListener interface
     */
    public void setOnScrollListener(PageNavigator scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Set distance
     *
     * @param distance - distance in pixels
     */
    public void setStep(float distance) {
        // Replaces the dp-derived slop; the value is in raw pixels and is not scaled by density.
        this.touchSlop = distance;
    }
}
