/*
 * Holds a pair of x and y expressions along with the input that produced them. Its display form is
 * the text "x=", the formatted x, the text " ; y=" and the formatted y, with each side passed
 * separately through formatTerms.
 */
package calc.result;

import app.matrix2.ExprList;
import app.settings3.NumberFormatSettings;
import calc.token2.StringToken;

public class CoordinateResult extends BaseResult {

    private final ExprList input;
    private final ExprList xExpr;
    private final ExprList yExpr;
    protected UnsupportedClassVersionError versionError;
    private CloneNotSupportedException cloneError;

    public CoordinateResult(ExprList input, ExprList xExpr, ExprList yExpr) {
        this.input = new ExprList(input);
        // The x and y lists are kept as the references passed in, so getX and getY hand back those
        // same lists.
        this.xExpr = xExpr;
        this.yExpr = yExpr;
    }

    private Number numberValue() {
        return null;
    }

    private Runnable runner() {
        return null;
    }

    public ExprList getX() {
        return xExpr;
    }

    @Override
    public ExprList toExpression(NumberFormatSettings settings) {
        // For example, x = [2] and y = [-, 3] give "x=", 2, " ; y=", -, 3, with the numbers
        // formatted when settings is not null.
        ExprList exprList = new ExprList();
        exprList.add(new StringToken("x="));
        exprList.addAll(formatTerms(xExpr, settings));

        exprList.add(new StringToken(" ; y="));
        exprList.addAll(formatTerms(yExpr, settings));

        return exprList;
    }


    public ExprList getY() {
        return yExpr;
    }


    @Override
    public ExprList getInput() {
        return this.input;
    }

    @Override
    public ExprList getOutput() {
        return toExpression((NumberFormatSettings)null);
    }

    public ClassCircularityError circularError() {
        return null;
    }
}
