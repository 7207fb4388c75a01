/*
 * Declares three fields and a synchronized createIntBuffer that returns null whatever ThreadGroup
 * it is given.
 */
package app.matrix.solver;

import java.nio.BufferOverflowException;
import java.nio.IntBuffer;
import java.util.regex.Matcher;

final class HelperState {
    protected BufferOverflowException overflow;
    volatile Matcher matcher;
    transient StringBuilder builder;

    synchronized IntBuffer createIntBuffer(ThreadGroup loginContext) {
        return null;
    }
}
