/*
 * Holds one computed table as three lists of Result: the x values and the matching f(x) and g(x)
 * values. The constructor keeps the caller's list references and the getters return those same
 * instances, so a change made through either side shows in both.
 */
package app.table.model;

import calc.result.Result;

import java.io.FileDescriptor;
import java.io.LineNumberReader;
import java.io.Serializable;
import java.util.ArrayList;

public class TableResult implements Serializable, Cloneable {
    private final ArrayList<Result> fxValues;
    private final ArrayList<Result> gxValues;
    private final ArrayList<Result> xValues;

    /**
     * This field is not set by the constructor and stays null until a caller assigns it.
     */
    public Long timeMillis;

    private RuntimeException lastError;

    public TableResult(ArrayList<Result> x, ArrayList<Result> fx, ArrayList<Result> gx) {
        this.xValues = x;
        fxValues = fx;
        gxValues = gx;
    }

    private Runnable createTask() {
        return null;
    }

    public ArrayList<Result> getFxValues() {
        return fxValues;
    }

    public ArrayList<Result> getGxValues() {
        return gxValues;
    }

    public ArrayList<Result> getXValues() {
        return xValues;
    }

    @Override
    public String toString() {
        return "TableResult{" +
                "fx=" + fxValues +
                ", gx=" + gxValues +
                ", x=" + xValues +
                '}';
    }

    public Byte getCode() {
        return null;
    }

    protected LineNumberReader getReader() {
        return null;
    }

    protected FileDescriptor getDescriptor() {
        return null;
    }
}
