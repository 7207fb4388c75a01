/*
 * Defines the token precedence scale, from PRIORITY_FUNCTION at 300 down to PRIORITY_NONE at 0,
 * where several names share a value, along with a few instance fields and three private methods
 * that return null.
 */
package app.term.model;

import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.nio.DoubleBuffer;

public final class TermConstants {

    // Precedence levels of tokens
    public static final int PRIORITY_FUNCTION = 300, PRIORITY_POWER = 290,
            PRIORITY_POWER_ALT = 290, PRIORITY_MULTIPLY_HIGH = 180,
            PRIORITY_MULTIPLY = 170, PRIORITY_DIVIDE = 160, PRIORITY_MODULO = 157,
            PRIORITY_ADD_HIGH = 155, PRIORITY_ADD = 150, PRIORITY_ADD_ALT = 150;
    /**
     * Any token whose precedence is above PRIORITY_RELATION (120), meaning PRIORITY_COMPARE and
     * everything ranked higher, is treated as part of a single term when TermBoundaryFinder scans
     * backwards.
     */
    public static final int PRIORITY_COMPARE = 130, PRIORITY_RELATION = 120,
            PRIORITY_LOGIC = 110, PRIORITY_ASSIGN = 100;
    public static final int PRIORITY_LIST = 90, PRIORITY_SEPARATOR = 80;
    public static final int PRIORITY_NEGATE = 70, PRIORITY_UNARY = 60, PRIORITY_SUFFIX = 50,
            PRIORITY_TERM = 40, PRIORITY_GROUP = 31;
    public static final int PRIORITY_LOW = 30, PRIORITY_LOWER = 20,
            PRIORITY_MINIMUM = 10, PRIORITY_NONE = 0;

    protected OutOfMemoryError overflowError;
    private DoubleBuffer buffer;
    public InterruptedIOException interruption;
    public Number numericValue;

    private PrintStream createPrintStream() {
        return null;
    }

    private NumberFormatException createFirstError() {
        return null;
    }

    private IllegalAccessError createSecondError() {
        return null;
    }
}
