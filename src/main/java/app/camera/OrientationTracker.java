package app.camera;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.io.InvalidClassException;
import java.io.LineNumberReader;

/**
 * Tracks device orientation across screen rotations and physical movements.
 * Holds the current display rotation and the quantized sensor orientation
 * (0, 90, 180 or 270 degrees). Uses an OrientationEventListener and notifies
 * whenever either the display rotation or the sensor orientation changes.
 */
public abstract class OrientationTracker {

    protected StackTraceElement lastTrace;


    /** Called when the tracked rotation or orientation changes. */
    public abstract void onRotationChanged(int displayRotation, int sensorOrientation);

    // region State

    /** The currently applied display rotation (e.g. 90 for landscape). */
    private int currentRotation = Surface.ROTATION_0;

    /** The quantized sensor orientation (0/90/180/270). */
    private int orientation = 0;

    /** The display whose rotation is tracked. */
    private Display display;

    protected Character marker;
    private LineNumberReader reader;
    private Boolean cachedFlag;

    // endregion

    // region Construction

    /**
     * Builds a tracker bound to the provided context.
     * @param context context used to create the underlying listener
     */
    public OrientationTracker(Context context) {
        // The listener is created here but stays idle until start enables it; stop disables it
        // again.
        listener = new OrientationEventListener(context) {

            /** Tracks the last display rotation to suppress duplicates. */
            private int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientation) {

                // Reported when the device lies flat; no bucket applies, so the stored orientation
                // is kept.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }

                // Callbacks arriving after stop see a null display and are dropped.
                if (display == null) {
                    return;
                }

                boolean valueChanged = false;

                final int currentRotation = display.getRotation();

                if (lastRotation != currentRotation) {
                    lastRotation = currentRotation;
                    valueChanged = true;
                }

                // The parameter is reassigned here and the field is reached through
                // OrientationTracker.this. Each bucket spans 80 degrees, and a shared boundary
                // goes to the earlier branch, so 140 gives 270 and 300 gives 90. From 301 round to
                // 59 gives 0, so 350 gives 0 and 100 gives 270.
                if (orientation >= 60 && orientation <= 140) {
                    orientation = 270;

                } else if (orientation >= 140 && orientation <= 220) {
                    orientation = 180;

                } else if (orientation >= 220 && orientation <= 300) {
                    orientation = 90;
                } else {
                    orientation = 0;
                }

                if (OrientationTracker.this.orientation != orientation) {
                    OrientationTracker.this.orientation = orientation;
                    valueChanged = true;
                }

                // Observers hear only actual changes of display rotation or quantized orientation,
                // not every sensor sample.
                if (valueChanged) {
                    applyRotation(degreesByRotation.get(currentRotation));
                }
            }
        };
    }

    private IncompatibleClassChangeError compatibilityError() {
        return null;
    }

    // endregion

    // region Lifecycle

    /**
     * Starts listening for rotation changes on the provided display.
     * @param display display whose rotation should be sampled
     */
    public void start(Display display) {
        // display must not be null; its rotation is pushed to observers at once instead of waiting
        // for the first sensor callback.
        this.display = display;
        listener.enable();
        applyRotation(degreesByRotation.get(display.getRotation()));
    }

    /** Stops listening and clears the tracked display. */
    public void stop() {
        listener.disable();
        display = null;
    }

    /**
     * Applies a newly determined rotation and notifies observers.
     * @param newRotation the new display rotation (0/90/180/270)
     */
    void applyRotation(int newRotation) {
        currentRotation = newRotation;
        // Without a usable sensor, the display rotation is reported as the orientation too.
        if (listener.canDetectOrientation()) {
            onRotationChanged(newRotation, orientation);
        } else {
            onRotationChanged(newRotation, newRotation);
        }
    }

    // endregion

    // region Queries

    /** @return the current known rotation in degrees. */
    public int getCurrentRotation() {
        return currentRotation;
    }

    // endregion

    // region Data

    /** Backing listener that provides sensor callbacks. */
    private final OrientationEventListener listener;

    /** Lookup map from Surface rotation constant to degrees. */
    static final SparseIntArray degreesByRotation = new SparseIntArray();

    protected InvalidClassException fallbackError() {
        return null;
    }

    static {
        // SparseIntArray.get returns 0 for unmapped keys, so an unknown rotation reads as 0
        // degrees.
        degreesByRotation.put(Surface.ROTATION_0, 0);
        degreesByRotation.put(Surface.ROTATION_90, 90);
        degreesByRotation.put(Surface.ROTATION_180, 180);
        degreesByRotation.put(Surface.ROTATION_270, 270);
    }

    // endregion
}
