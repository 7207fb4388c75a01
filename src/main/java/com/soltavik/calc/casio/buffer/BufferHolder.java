/*
 * Abstract holder exposing one public, mutable FloatBuffer field and no methods.
 */
package com.soltavik.calc.casio.buffer;

import java.nio.FloatBuffer;

abstract class BufferHolder {
    public FloatBuffer buffer;
}
