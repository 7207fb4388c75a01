/*
 * Builds a camera control bar from R.layout.camera_controls and turns touches on its capture
 * button into feedback and a capture request. Each touch goes through onCaptureTouch:
 * handleTouchFeedback shrinks the button on ACTION_DOWN and restores it on ACTION_UP, and on
 * ACTION_UP the registered OnCaptureButtonClickListener is asked to capture. A sound loaded from
 * the asset path in SettingsStore plays on press, and again on release when the listener returns
 * false.
 */
package com.soltavik.calc.casio.v2.photo.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import app.settings3.SettingsStore;

import com.soltavik.calc.casio.v2.R;

public class CameraControlsView extends LinearLayout {

    /**
     * Set only through setOnCaptureButtonClickListener, and it must be non-null before the first
     * ACTION_UP reaches onCaptureTouch, which calls it without a check.
     */
    protected OnCaptureButtonClickListener captureListener;

    public interface OnCaptureButtonClickListener {
        /**
         * Returning true ends handling of the release and skips the sound; false lets
         * onCaptureTouch play it.
         */
        boolean onCapture(View v);
    }

    public CameraControlsView(Context context) {
        this(context, null);
    }

    public CameraControlsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public CameraControlsView(Context context, AttributeSet attrs, int defStyleInt) {
        super(context, attrs, defStyleInt);
        LayoutInflater.from(getContext()).inflate(R.layout.camera_controls, this);
        // A touch listener rather than a click listener, so press and release can each drive the
        // scale animation and the sound.
        findViewById(R.id.btn_capture).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onCaptureTouch(v, event);
            }
        });
    }

    private void scaleDown(View v) {
        final int animTime = getContext().getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
        // Shrinks to 88% over the platform's short animation time, and scaleUp returns it to 100%.
        v.animate()
                .scaleX(0.88f)
                .scaleY(0.88f)
                .setDuration(animTime)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    private void playCaptureSound() {
        // A new player for each sound, so each press gets its own; it is released by its
        // completion listener or in the catch block.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            SettingsStore settingsStore = SettingsStore.create(getContext());

            AssetFileDescriptor descriptor =
                    getContext().getAssets().openFd(settingsStore.getSoundPath());
            try {
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                mediaPlayer.setVolume(1f, 1f);
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            } finally {
                // Runs on success and on failure, after setDataSource has already taken the
                // descriptor.
                descriptor.close();
            }

        } catch (Exception e) {
            mediaPlayer.release();
            e.printStackTrace();
        }
    }

    private void scaleUp(View v) {
        final int animTime = getContext().getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
        v.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(animTime)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    boolean onCaptureTouch(View view, MotionEvent event) {
        handleTouchFeedback(view, event);
        // The && short-circuits, so the listener is asked only on ACTION_UP. When it returns true
        // on release, no sound plays; when it returns false, the switch below plays one.
        if (event.getAction() == MotionEvent.ACTION_UP
                && captureListener.onCapture(view)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                playCaptureSound();
                break;
        }
        // Every event is consumed, so the button keeps receiving the gesture through ACTION_UP
        // whatever the listener returned.
        return true;
    }

    private void handleTouchFeedback(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scaleDown(view);
                break;
            case MotionEvent.ACTION_UP:
                scaleUp(view);
                break;
            default:
                break;
        }
    }

    public void setOnCaptureButtonClickListener(OnCaptureButtonClickListener listener) {
        this.captureListener = listener;
    }

    public void setShowNotConnectImage(boolean show) {
        if (show) {
            findViewById(R.id.img_not_connect).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the image's space in the layout, so the views around it do not
            // shift.
            findViewById(R.id.img_not_connect).setVisibility(View.INVISIBLE);
        }
    }
}
