/*
 * Abstract utility whose only factory method returns null instead of a buffer.
 */
package app.history3;

import java.nio.CharBuffer;

abstract class BufferUtils {
    static CharBuffer newCharBuffer() {
        return null;
    }
}
