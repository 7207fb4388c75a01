/*
 * Converts a Rec call node to rectangular coordinates: it checks for exactly two arguments, turns
 * each into engine text, builds r*Cos(θ) and r*Sin(θ) with the function name matched to the angle
 * unit, evaluates both, and wraps them in a CoordinateResult.
 */
package math.eval;

import app.math.tree.node.ExpressionNode;
import app.matrix2.ExprList;
import calc.error.SyntaxError;
import calc.result.CoordinateResult;
import calc.result.Result;
import calc.token2.Token;
import math.config.EvaluateConfig;

/**
 * Rec(r,θ): the x and y of the point at radius r and angle θ.
 */
public class PolarToRectEvaluator {
    public Result convert(ExprList input, ExpressionNode<? extends Token> expression, EvaluateConfig config) {
        if (expression.getChildren().size() != 2) {
            throw new SyntaxError("Rec needs two arguments", expression.getToken());
        }
        // Parenthesising each argument keeps it grouped, so r = 1+1 gives (1+1)*Cos(...) rather
        // than 1+1*Cos(...).
        String r = "(" + expression.getChildren().get(0).toExpressionString(config) + ")";
        String angle = "(" + expression.getChildren().get(1).toExpressionString(config) + ")";
        MathEvaluator evaluator = MathEvaluator.getInstance();
        ExprList x = MathEvaluator.evaluateTree(evaluator.parseRaw(
                r + "*" + PolarCoordinatesEvaluator.angleName("Cos", config) + angle), config);
        ExprList y = MathEvaluator.evaluateTree(evaluator.parseRaw(
                r + "*" + PolarCoordinatesEvaluator.angleName("Sin", config) + angle), config);
        return new CoordinateResult(input, x, y);
    }
}
