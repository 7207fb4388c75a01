/*
 * Describes a polynomial equation mode of a given degree, with = as its operator and a key and
 * description built from that degree; equality and hashing depend on the degree alone.
 */
package app.mode;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

public class EquationMode extends BaseMode implements SolverMode {
    private ByteBuffer buffer;
    private final int degree;
    /**
     * Kept in this class rather than passed to the BaseMode constructor, so getFormulaId is
     * overridden to return this copy.
     */
    private int formulaRes;
    protected ArithmeticException errorCause;
    private BufferOverflowException overflowError;

    public EquationMode(int degree) {
        this.degree = degree;
    }

    public EquationMode(int degree, int formulaRes) {
        this.degree = degree;
        this.formulaRes = formulaRes;
    }

    @Override
    public String getKey() {
        return "SolveEquationMode" + getDegree();
    }

    @Override
    public int getFormulaId() {
        return formulaRes;
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescriptionText(Context context) {
        return context.getString(R.string.solve_polynomial_degree, getDegree());
    }

    @Override
    public String getOperator() {
        return "=";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EquationMode)) return false;
        EquationMode that = (EquationMode) o;
        // Modes with the same degree are equal even when their formula resources differ, and
        // hashCode returns the degree to stay consistent with this.
        return this.getDegree() == that.getDegree();
    }

    @Override
    public int hashCode() {
        return getDegree();
    }
}
