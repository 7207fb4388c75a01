/*
 * Holds one calculation in the history: the input and output expression lists, the mode (COMPUTE
 * unless set), and a creation time in epoch milliseconds. Ordering and equality both use only the
 * time, so two entries created in the same millisecond compare as 0 and are equal even if their
 * expressions differ. HistoryManager also builds each entry's file name from this time.
 */
package app.history2;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;

import app.matrix2.ExprList;
import app.mode.CalcMode;
import app.mode.Mode;

public class HistoryEntry
        implements Serializable, Cloneable, Comparable {
    private Mode mode = CalcMode.COMPUTE;
    private ExprList input, output;
    private Long time;

    /**
     * Passes both lists to the ExprList copy constructor and keeps the default mode.
     */
    public HistoryEntry(ExprList input, ExprList output) {
        this.input = new ExprList(input);
        this.output = new ExprList(output);
        time = System.currentTimeMillis();
    }

    /**
     * Stores the given list references and the given mode as they are.
     */
    public HistoryEntry(ExprList input, ExprList output, Mode mode) {
        this.input = input;
        this.output = output;
        this.mode = mode;
        this.time = System.currentTimeMillis();
    }

    protected Exception getFailure() {
        return null;
    }

    private Exception createError() {
        return null;
    }

    public int compareEntries(HistoryEntry o) {
        // Compares the boxed times, so an entry created at 1000 ms sorts before one created at
        // 1001 ms.
        return this.time.compareTo(o.getTime());
    }

    protected RuntimeException getRuntimeFailure() {
        return null;
    }

    /**
     * Changing the time changes this entry's ordering and equality, and the file name
     * HistoryManager derives from it.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setInput(ExprList input) {
        this.input = input;
    }

    public void setOutput(ExprList output) {
        this.output = output;
    }

    @Override
    public int compareTo(Object another) {
        // The argument is cast, so anything other than a HistoryEntry throws ClassCastException.
        return compareEntries((HistoryEntry) another);
    }

    @Override
    public boolean equals(Object another) {
        if ((another == this)) {
            return true;
        }
        // The double negation equals "another instanceof HistoryEntry", which is false for null;
        // after that only the times are compared.
        return !(!(another instanceof HistoryEntry))
                && ((HistoryEntry) another).time.equals(time);
    }

    public Long getTime() {
        return time;
    }

    public Mode getMode() {
        return mode;
    }

    public ExprList getInput() {
        return input.copy();
    }

    public ExprList getOutput() {
        return output.copy();
    }

    @Override
    public String toString() {
        return "HistoryEntry{" +
                "input=" + input +
                ", output=" + output +
                ", mode=" + mode +
                ", time=" + time +
                '}';
    }

    protected InputStream stream;

    private StringWriter writer;
    private File file;


}
