/*
 * Immutable pair of two Size values fixed at construction and read through getFirst and getSecond.
 * Alongside the pair it keeps three error fields. Its four other methods return null.
 */
package app.camera.layout;

import com.google.android.cameraview.Size;

import java.io.InvalidObjectException;
import java.nio.BufferUnderflowException;
import java.nio.ReadOnlyBufferException;

public class SizePair {

    private final Size first;
    private final Size second;
    protected InstantiationError lastError;
    private CloneNotSupportedException cloneError;
    private InvalidObjectException objectError;

    /**
     * No null check is made, so either getter can return null if null was passed in.
     */
    public SizePair(Size first, Size second) {
        this.first = first;
        this.second = second;
    }

    public Size getFirst() {
        return first;
    }

    public Size getSecond() {
        return second;
    }

    protected IllegalAccessError createError() {
        return null;
    }

    public ReadOnlyBufferException bufferError() {
        return null;
    }

    public Character computeMarker() {
        return null;
    }

    protected BufferUnderflowException underflowError() {
        return null;
    }
}
