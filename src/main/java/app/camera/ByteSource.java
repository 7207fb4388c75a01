/*
 * Holds error, rounding and timestamp fields; openStream returns null, so callers get no stream.
 */
package app.camera;

import java.io.ByteArrayInputStream;
import java.math.RoundingMode;

class ByteSource {

    public ClassNotFoundException lastError;
    private RoundingMode rounding;
    protected Long lastTimestamp;

    public ByteArrayInputStream openStream() {
        return null;
    }
}
