/*
 * Describes a polynomial inequality mode defined by a degree and an operator string. getRelation
 * maps the operator to the matching built-in comparison symbol from org.matheclipse's F class.
 * That symbol feeds the key, equality and hash code. Construction accepts any operator, but those
 * methods throw later for anything outside <, <=, > and >=.
 */
package app.mode;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import java.math.MathContext;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IBuiltInSymbol;

public class InequalityMode extends BaseMode {
    private final int degree;
    private final String operator;
    public MathContext mathContext;

    public InequalityMode(int degree, String operator) {
        this.degree = degree;
        this.operator = operator;
    }

    public InequalityMode(int degree, String operator, int formulaRes) {
        super(formulaRes);
        this.degree = degree;
        this.operator = operator;
    }

    @Override
    public String getKey() {
        // E.g. degree 2 with < yields SolveInequalityMode2 followed by the string form of the Less
        // symbol.
        return "SolveInequalityMode" + getDegree() + getRelation();
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescriptionText(Context context) {
        return context.getString(R.string.solve_inequality_degree, getDegree());
    }

    @Override
    public String getOperator() {
        return operator;
    }

    public IBuiltInSymbol getRelation() {
        // Any other operator, including =, throws RuntimeException, and a null operator throws
        // NullPointerException from the String switch.
        switch (operator) {
            case ">":
                return F.Greater;
            case ">=":
                return F.GreaterEqual;
            case "<":
                return F.Less;
            case "<=":
                return F.LessEqual;
            default:
                throw new RuntimeException("Can not determine " + operator);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InequalityMode)) return false;
        InequalityMode that = (InequalityMode) o;
        if (this.getDegree() == that.getDegree()) {
            if (this.getRelation() != null) {
                return this.getRelation().equals(that.getRelation());
            } else {
                return that.getRelation() == null;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = getDegree();
        // Combines degree and relation with the usual 31 multiplier, matching equals, which
        // compares the same two values.
        result = 31 * result + (getRelation() != null ? getRelation().hashCode() : 0);
        return result;
    }
}
