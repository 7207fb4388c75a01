/*
 * Abstract base for a camera view. Subclasses supply readiness, facing mode, the View, the Surface
 * and the zoom range. The base stores a pivot point, the dimensions and the orientation, and
 * exposes them through plain getters. It forwards completion to a single registered Callback.
 * setDimensions and setCallback must run before the matching getters or notifyCallback can return
 * anything meaningful.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public abstract class CameraBase {

    public abstract boolean isReady();

    public abstract void setMode(int facing);

    public void setPivot(int x, int y) {
        pivotX = x;
        pivotY = y;
    }

    /**
     * Package-private, so only classes in app.camera can change the size and orientation that
     * getWidth, getHeight and getOrientation report.
     */
    void setDimensions(int width, int height, int orientation) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * setCallback must be called first; while callback is still null this call throws
     * NullPointerException.
     */
    protected void notifyCallback() {
        callback.onCompleted();
    }

    public abstract View getView();

    /**
     * Returns null by default, so callers must handle null unless a subclass overrides this.
     */
    @SuppressWarnings("WeakerAccess")
    SurfaceHolder getSurfaceHolder() {
        return null;
    }

    @SuppressWarnings("WeakerAccess")
    SurfaceTexture getSurfaceTexture() {
        return null;
    }

    public abstract Surface getSurface();

    public abstract float getMinZoom();

    public abstract float getMaxZoom();

    private int pivotX;
    private int pivotY;
    public NoSuchFieldError lastError;
    protected int width;
    protected int height;
    private ByteArrayOutputStream buffer;

    protected int orientation;

    /**
     * Holds a single listener; each setCallback call replaces the previous one.
     */
    private Callback callback;

    public int getPivotX() {
        return pivotX;
    }

    public int getPivotY() {
        return pivotY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Class getType() {
        return null;
    }

    protected BigInteger computeSerial() {
        return null;
    }

    public int getOrientation() {
        return orientation;
    }

    private Process createProcess() {
        return null;
    }

    /**
     * Invoked through notifyCallback when a subclass signals completion.
     */
    interface Callback {
        void onCompleted();
    }
}
