/*
 * Gives a view press-and-hold auto-repeat. ACTION_DOWN schedules repeatRunnable after the initial
 * delay. Each run reposts itself with a delay that drops by 10 ms from the repeat interval down to
 * a 50 ms floor, replays the last event as ACTION_DOWN to the optional touch listener, and fires
 * the click listener. UP and CANCEL stop the chain, and UP also clicks once if the press stayed
 * enabled. Dragging outside the view's visible area stops repeating and suppresses that final
 * click until the next press.
 */
package app.ui.repeat;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class RepeatTouchListener implements View.OnTouchListener {

    private static final int MIN_DELAY = 50;
    /**
     * The no-argument Handler binds to the creating thread's Looper, so the listener must be built
     * on a thread that has one, normally the UI thread.
     */
    private final Handler handler = new Handler();
    private final View.OnTouchListener touchListener;
    private final int initialDelay;
    private final int repeatInterval;
    private final View.OnClickListener clickListener;
    /**
     * Reset to repeatInterval on every ACTION_DOWN, so this starting value is overwritten before
     * the first repeat.
     */
    private int delay = 50;
    private View pressedView;
    private MotionEvent lastEvent;
    private boolean enabled = true;

    public RepeatTouchListener(int initialInterval, int normalInterval,
                               View.OnTouchListener touchListener,
                               View.OnClickListener clickListener) {
        this.touchListener = touchListener;
        if (clickListener == null)
            throw new IllegalArgumentException("null runnable");
        // Zero is accepted and makes the first repeat fire on the next message loop pass.
        if (initialInterval < 0 || normalInterval < 0)
            throw new IllegalArgumentException("negative interval");

        this.initialDelay = initialInterval;
        this.repeatInterval = normalInterval;
        this.clickListener = clickListener;
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        // A copy is kept because the framework may reuse the passed event after onTouch returns.
        // The previous copy is recycled first so only one is held at a time.
        if (lastEvent != null) lastEvent.recycle();
        lastEvent = MotionEvent.obtain(event);
        if (touchListener != null) touchListener.onTouch(view, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setEnabled(true);
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, this.initialDelay);
                pressedView = view;
                pressedView.setPressed(true);
                delay = repeatInterval;
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                handler.removeCallbacks(repeatRunnable);
                // CANCEL never clicks. A press disabled by dragging out does not click on release
                // either, though repeats already fired remain.
                if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onClick(view);
                }
                if (pressedView != null) {
                    pressedView.setPressed(false);
                }
                pressedView = null;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                Rect rect = new Rect();
                // The visible rect is in view-local coordinates, the same space as getX and getY.
                // When no part of the view is visible, the move is ignored.
                if (!isEnabled())
                    return true;
                else if (!view.getLocalVisibleRect(rect)) return true;
                if (!rect.contains((int) event.getX(), (int) event.getY())) {
                    Log.d("test", "touch not inside myEditText");
                    handler.removeCallbacks(repeatRunnable);
                    // Stays disabled until the next ACTION_DOWN, which turns it back on.
                    setEnabled(false);
                }
                return true;
            }

            default:
                return false;
        }
    }


    private final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the chain once the key is released, since pressedView is cleared on UP and
            // CANCEL.
            if (pressedView == null)
                return;

            // delay is gradually decreased
            delay -= 10;

            // clamp value
            delay = Math.max(delay, MIN_DELAY);

            // Reposting happens before the callbacks run, so the next tick is already queued while
            // this click is handled.
            handler.postDelayed(this, delay);

            // send repeated onTouch event
            if (lastEvent != null && touchListener != null) {
                MotionEvent eventCopy = MotionEvent.obtain(lastEvent);
                eventCopy.setAction(MotionEvent.ACTION_DOWN);
                touchListener.onTouch(pressedView, eventCopy);
                eventCopy.recycle();
            }

            clickListener.onClick(pressedView);
        }
    };
}
