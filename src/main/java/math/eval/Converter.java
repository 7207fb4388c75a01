package math.eval;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import calc.build.ExpressionBuilder;
import calc.result.DecimalFormatResult;
import calc.result.ExpressionResult;
import calc.result.Result;
import math.config.EvaluateConfig;

/**
 * Numeric (decimal) forms of engine results.
 */
public class Converter {
    private Converter() {
    }

    /** The value of N(expression). */
    public static IExpr toDecimal(IExpr expression) {
        return MathEvaluator.getInstance().evaluateWithTimeout(F.N(expression));
    }

    public static IExpr convert(IExpr expression) {
        return toDecimal(expression);
    }

    /** Decimal result of the engine text; input is what the result shows as its input. */
    public static Result evaluateDecimal(ExprList input, String expression, EvaluateConfig config) {
        IExpr value = toDecimal(MathEvaluator.getInstance().parseRaw(expression));
        return decimalResult(input, value, null);
    }

    /**
     * Result for a value the token display cannot show exactly: its decimal form when that is a
     * number, a matrix or a list, otherwise the value as it is.
     */
    public static Result evaluateFallback(ExprList input, String expression, IExpr value, EvaluateConfig config) {
        return decimalResult(input, toDecimal(value), value);
    }

    private static Result decimalResult(ExprList input, IExpr decimal, IExpr exact) {
        if (decimal.isNumber()) {
            return ExpressionBuilder.createNode(input, decimal);
        }
        if (ExpressionBuilder.isMatrix(decimal)) {
            return ExpressionBuilder.createVectorNode((IAST) decimal);
        }
        if (decimal.isVector() > 0) {
            return ExpressionBuilder.createTableNode((IAST) decimal);
        }
        if (ExpressionBuilder.isSpecialValue(decimal) || exact == null) {
            return new DecimalFormatResult(input, ExpressionConverter.parseFromNode(decimal));
        }
        return new ExpressionResult(ExpressionConverter.parseFromNode(exact));
    }
}
