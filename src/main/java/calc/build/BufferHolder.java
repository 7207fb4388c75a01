/*
 * Holds a public float buffer and a transient day-of-week value; its three methods each return
 * null whatever arguments they are given, so callers get no buffer or error back.
 */
package calc.build;

import app.dialog.RootsFragment;

import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;
import java.time.DayOfWeek;

public class BufferHolder {
    public FloatBuffer floatBuffer;

    static RootsFragment createHolder(Double value, MappedByteBuffer buffer, IllegalMonitorStateException illegalMonitorStateException) {
        return null;
    }

    transient DayOfWeek dayOfWeek;

    strictfp ExceptionInInitializerError lookupWeek(DayOfWeek dayOfWeek) {
        return null;
    }

    strictfp DoubleBuffer doubleBuffer() {
        return null;
    }
}
