/*
 * Describes a mode for a system of linear equations with a given number of unknowns, reporting
 * degree 1 and operator =. Its key, description, equality and hash code all depend on that count
 * alone.
 */
package app.mode;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import java.io.InputStream;
import java.io.OutputStreamWriter;

public class SystemEquationMode extends BaseMode {
    /**
     * Number of unknowns; BaseMode's title uses it to pick the variables, e.g. 3 gives x, y and z
     * with d_n as the constant.
     */
    private final int count;
    public IllegalMonitorStateException errorA;
    public ArrayStoreException errorB;

    public SystemEquationMode(int count) {
        this.count = count;
    }

    public SystemEquationMode(int count, int formulaRes) {
        super(formulaRes);
        this.count = count;
    }

    @Override
    public String getKey() {
        return "SolveSystemEquationsMode" + getCount();
    }

    @Override
    public int getDegree() {
        // Each equation in the system is linear, so the degree is fixed at 1 whatever the count.
        return 1;
    }

    @Override
    public CharSequence getDescriptionText(Context context) {
        return context.getString(R.string.solve_system_equations, getCount());
    }

    @Override
    public String getOperator() {
        return "=";
    }

    public int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemEquationMode)) return false;
        SystemEquationMode that = (SystemEquationMode) o;
        return this.getCount() == that.getCount();
    }
    private OutputStreamWriter getWriter() {
        return null;
    }
    private ClassLoader getClassLoader() {
        return null;
    }
    public InputStream getInputStream() {
        return null;
    }
    @Override
    public int hashCode() {
        return getCount();
    }
}
