/*
 * Holds a volatile Byte tag; its buffer and overflow-error accessors both return null.
 */
package app.matrix2;

import java.nio.BufferOverflowException;
import java.nio.LongBuffer;

final class BufferHolder {

    volatile Byte tag;

    public LongBuffer longBuffer() {
        return null;
    }
    static BufferOverflowException overflowError() {
        return null;
    }
    BufferHolder( ) {};
}
