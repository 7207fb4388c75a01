/*
 * Abstract holder for a byte buffer, an iterable, a transient deque and a volatile zone offset.
 * Its static method returns null.
 */
package app.ui.holder;

import java.nio.ByteBuffer;
import java.time.ZoneOffset;
import java.util.ArrayDeque;

abstract class BufferHolder {

    protected ByteBuffer buffer;

    public Iterable items;

    transient ArrayDeque pending;

    volatile ZoneOffset zoneOffset;

    static ClassNotFoundException appendTo(StringBuffer buffer, Readable source) {
        return null;
    }
}
