/*
 * Stores table-mode inputs as expression lists keyed by integers that match
 * TableFragment.TableStep: 0 f(x), 1 g(x), 2 start, 3 end, 4 step. put stores an expression and
 * its result under one key, while the named setters fill only the expression map. Equality and
 * hashing depend on these two maps alone.
 */
package app.table.model;

import android.annotation.SuppressLint;

import app.matrix2.ExprList;

import java.io.CharConversionException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.InvalidMarkException;
import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class TableInput implements Serializable, Cloneable {
    protected InvalidMarkException cachedError;
    public CharConversionException errorInfo;

    /**
     * Lookups by key return null for keys that were never set; only getExpr substitutes an empty
     * list.
     */
    private final HashMap<Integer, ExprList> exprs = new HashMap<>();
    private final HashMap<Integer, ExprList> results = new HashMap<>();
    private InputStream source;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableInput)) return false;

        TableInput that = (TableInput) o;

        // The error fields and source take no part here or in hashCode, so two inputs with equal
        // maps are equal.
        if (exprs != null ? !exprs.equals(that.exprs) : that.exprs != null) return false;
        return results != null ? results.equals(that.results) : that.results == null;
    }

    @Override
    public int hashCode() {
        // Combines both map hashes in the same way equals compares them, e.g. two empty maps give
        // 31*0+0 = 0.
        int result = exprs.hashCode();
        result = 31 * result + results.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TableInput{" +
                "expr=" + exprs +
                ", result=" + results +
                '}';
    }

    public ExprList getFx(){
        return exprs.get(0);
    }

    public ExprList getExpr(int x) {
        ExprList exprList = exprs.get(x);
        // A missing key gives a fresh empty ExprList rather than null, and that list is not stored
        // in the map.
        return exprList == null ? new ExprList() : exprList;
    }

    public void put(final int e, final ExprList expr, final ExprList result) {
        exprs.put(e, expr);
        results.put(e, result);
    }

    public void setFx(ExprList fxExpr) {
        exprs.put(0, fxExpr);
    }

    public ExprList getGx() {
        return exprs.get(1);
    }

    public void setGx(ExprList gx) {
        exprs.put(1, gx);

    }

    public ExprList getStart() {
        return exprs.get(2);
    }

    public void setStart(ExprList start) {
        exprs.put(2, start);
    }

    public ExprList getEnd() {
        return exprs.get(3);
    }

    public void setEnd(ExprList end) {
        exprs.put(3, end);
    }

    public ExprList getStep() {
        return exprs.get(4);
    }

    public void setStep(ExprList step) {
        exprs.put(4, step);

    }
}
