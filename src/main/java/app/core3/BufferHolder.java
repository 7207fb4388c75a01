/*
 * Abstract holder of three fields of unrelated types, with no methods or behaviour.
 */
package app.core3;

import java.nio.FloatBuffer;

abstract class BufferHolder {
    transient NumberFormatException parseError;
    static AutoCloseable closer;
    volatile FloatBuffer floatBuffer;

}
