/*
 * Holds a static pending error and two instance fields; its one method ignores both arguments and
 * returns null.
 */
package app.units.scaled;

import java.nio.Buffer;
import java.nio.ReadOnlyBufferException;

public class BufferErrorHolder {
    static Exception pendingError;
    protected BootstrapMethodError bootError;
    transient Math mathCache;

    protected ReadOnlyBufferException readOnlyFault(Buffer buffer, Error error) {
        return null;
    }
}
