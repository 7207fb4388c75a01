/*
 * Groups a volatile Class field, a private buffer error and a static SecurityException.
 */
package app.storage;

import java.nio.ReadOnlyBufferException;

public class SharedState {
    volatile Class type;
    private ReadOnlyBufferException bufferError;
    static SecurityException lastError;
}
