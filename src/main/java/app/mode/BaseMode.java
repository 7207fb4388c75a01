/*
 * Abstract base for solver modes that stores an optional formula resource id and builds the mode's
 * title text. getTitleText branches on the concrete class. Equation and inequality modes get a
 * polynomial in x of degree getDegree(), followed by getOperator() and zero. System modes get one
 * linear equation sized by getCount(), and any other subclass gets an empty string.
 */
package app.mode;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.util2.HtmlCompat;

abstract class BaseMode implements SolverMode {
    /**
     * Returned by getFormulaId; stays 0 after the no-argument constructor.
     */
    private int formulaRes;

    public BaseMode() {
    }

    public BaseMode(int formulaRes) {
        this.formulaRes = formulaRes;
    }

    @Override
    public int getFormulaId() {
        return formulaRes;
    }

    @Override
    public CharSequence getTitleText(Context context) {
        // Degree and count must stay at most 6, or letter is indexed past its end.
        String[] letter = new String[]{"a", "b", "c", "d", "e", "f", "g"};
        String[] coefficient = new String[]{"", "x", "y", "z", "t", "u", "v", "w"};
        if (this instanceof InequalityMode || this instanceof EquationMode) {
            // Polynomial in descending powers of x, e.g. ax^2 + bx + c = 0
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int degree = this.getDegree();
            // Degree 2 yields a, bold x with superscript 2, then ' + ', b with bold x, ' + ', c.
            // The exponent is left out for power 1 and the variable for power 0.
            for (int power = degree; power >= 0; power--) {
                StringBuilder sb = new StringBuilder();
                sb.append(letter[degree - power]);
                if (power >= 1) {
                    sb.append("<b>").append(coefficient[1]).append("</b>");
                }
                if (power >= 2) {
                    sb.append(String.format("<sup><small>%s</small></sup>", "" + power));
                }
                builder.append(HtmlCompat.fromHtml(sb.toString()));
                if (power != 0) {
                    builder.append(" + ");
                }
            }
            String operator = getOperator();
            builder.append(" ");
            // Only <= and >= become single symbols; any other operator is appended as given, and a
            // null operator makes this String switch throw NullPointerException.
            switch (operator) {
                case "<=":
                    builder.append("≤");
                    break;
                case ">=":
                    builder.append("≥");
                    break;
                default:
                    builder.append(operator);
            }
            builder.append(" 0");
            return builder;
        } else if (this instanceof SystemEquationMode) {
            // One linear equation with subscripted coefficients, e.g. a_n x + b_n y = c_n
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int count = ((SystemEquationMode) this).getCount();
            // Count 2 yields a_n x + b_n y = c_n: the last letter gets no variable, and the one
            // before it is followed by ' = ' instead of ' + '.
            for (int i = 0; i <= count; i++) {
                builder.append(letter[i]).append(HtmlCompat.fromHtml("<sub><small>n</small></sub>"));
                if (i != count) {
                    builder.append(HtmlCompat.fromHtml("<b>" + coefficient[i + 1] + "</b>"));
                }
                if (i < count - 1) {
                    builder.append(" + ");
                } else if (i == count - 1) {
                    builder.append(" = ");
                }
            }
            return builder;
        }
        return "";
    }
}
