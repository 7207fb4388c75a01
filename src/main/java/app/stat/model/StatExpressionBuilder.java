/*
 * Renders a regression result as a matrix of rows in the form "name = value". The first row shows
 * y equal to the formula parsed from the mode's label, followed by rows for a, b, an optional c,
 * and r. The layout of the values list depends on its size: [a, b, r] gives no c row, while a list
 * of four or more gives [a, b, c, r]. Decimal conversion and the link back to the exact list work
 * as in MatrixStatBuilder, and they share its static toDecimal helper.
 */
package app.stat.model;

import calc.result.BaseResult;
import calc.result.Result;
import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.settings3.NumberFormatSettings;
import calc.token2.StringToken;
import app.matrix.variable.VariableFactory;
import app.operator.OperatorFactory;
import app.expr.VariableStore;
import math.config.EvaluateConfig;

import java.io.DataInputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Result laid out as a matrix of rows "name = value": the mode's formula, a, b, an optional c and r.
 */
public class StatExpressionBuilder extends BaseResult {
    protected DataInputStream inputStream;
    protected InterruptedException interruption;
    protected UnsupportedClassVersionError versionError;
    private IllegalThreadStateException threadStateError;
    private final ExprList expression;
    private final List<Result> history;
    /**
     * Used only to supply the formula label for the first row; the decimal copy keeps the same
     * mode.
     */
    private final StatMode mode;

    /** The exact list this decimal one was made from; null when this list is the exact one. */
    private StatExpressionBuilder exact;

    public StatExpressionBuilder(ExprList expression, List<Result> history, StatMode mode) {
        this.expression = expression;
        this.history = history;
        this.mode = mode;
    }

    /** S<->D: the same list with each value in decimal. */
    @Override
    public Result toDecimal(NumberFormatSettings settings, EvaluateConfig config) {
        // Passes the same mode, so the decimal copy shows the same formula row.
        StatExpressionBuilder list = new StatExpressionBuilder(expression, MatrixStatBuilder.toDecimal(history, settings, config), mode);
        list.exact = this;
        return list;
    }

    @Override
    public Result toSymbolic(NumberFormatSettings settings, EvaluateConfig config) {
        return exact != null ? exact : this;
    }

    @Override
    public boolean isDecimal() {
        return exact != null;
    }

    private BigInteger toBigInteger() {
        return null;
    }

    public BigDecimal getResult() {
        return null;
    }


    @Override
    public ExprList toExpression(NumberFormatSettings numberFormat) {
        // mode
        ExprList y = new ExprList(VariableStore.varY());
        ExprList equal = new ExprList(OperatorFactory.createEqual());
        // Every "$" is removed from the mode's label before ExpressionConverter parses it into the
        // formula shown after "y =".
        ExprList e = ExpressionConverter.parse(mode.getLabel().replace("$", ""));

        ExprList a = new ExprList(VariableStore.varA());
        ExprList equal1 = new ExprList(OperatorFactory.createEqual());
        // a is always at index 0 and b at index 1, whatever the list size.
        ExprList e1 = history.get(0).toExpression(numberFormat);

        ExprList b = new ExprList(VariableStore.varB());
        ExprList equal2 = new ExprList(OperatorFactory.createEqual());
        ExprList e2 = history.get(1).toExpression(numberFormat);

        ExprList[][] rows = {
                {y, equal, e},
                {a, equal1, e1},
                {b, equal2, e2},
        };
        // A Matrix2 is built here, instead of wrapping the fixed array, so that the optional c row
        // and the r row can be appended.
        Matrix2 matrix = new Matrix2(rows, false);
        int i;
        // With four values [a, b, c, r], c comes from index 2 and r from index 3. With three
        // values [a, b, r], there is no c row and r comes from index 2. A list of two would fail
        // at history.get(2).
        if (history.size() > 3) {
            ExprList c = new ExprList(VariableStore.varC());
            ExprList equal3 = new ExprList(OperatorFactory.createEqual());
            ExprList e3 = history.get(2).toExpression(numberFormat);
            // Inserting at matrix.rows() places the c row after the b row.
            matrix.insertRow(matrix.rows(), new ExprList[]{c, equal3, e3});
            i = 3;
        } else {
            i = 2;
        }

        // The r label is a plain string token rather than a variable, unlike y, a, b and c.
        ExprList r = new ExprList(new StringToken("r"));
        ExprList equal4 = new ExprList(OperatorFactory.createEqual());
        // i is the index of r, as chosen by the size check above.
        ExprList e4 = history.get(i).toExpression(numberFormat);
        matrix.insertRow(matrix.rows(), new ExprList[]{r, equal4, e4});
        return new ExprList(VariableFactory.wrapMatrix(matrix));
    }


    public List<Result> computeStrict() {
        return history;
    }

    protected PrintWriter getWriter() {
        return null;
    }

    @Override
    public ExprList getInput() {
        return expression;
    }

    @Override
    public ExprList getOutput() {
        // Rebuilt with a null number format on every call.
        return toExpression((NumberFormatSettings) null);
    }
}
