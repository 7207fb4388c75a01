/*
 * Package-private abstract base with a transient task, a volatile pending error and a static
 * sentinel. Its single method returns null regardless of its arguments.
 */
package image.transform;

import app.ui.ConversionFragment;

import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;

abstract class BaseRenderer {
    transient Runnable task;
    volatile CloneNotSupportedException pendingError;

    static ThreadDeath sentinel;

    strictfp InvalidMarkException prepare(IllegalThreadStateException param, DoubleBuffer buffer, ConversionFragment fragment) {
        return null;
    }
}
