/*
 * Holds input stream and reader fields plus a last error. handle does nothing, and the two query
 * methods return null.
 */
package app.camera;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.math.BigDecimal;

public class StreamSource {

    public ObjectInputStream input;
    private InputStreamReader reader;
    public BufferedInputStream bufferedInput;
    public NoSuchMethodException lastError;

    /**
     * The body is empty: the listener is neither stored nor called.
     */
    public void handle(ViewListener listener) {
    }

    public BigDecimal computeTotal() {
        return null;
    }

    public FileNotFoundException findError() {
        return null;
    }
}
