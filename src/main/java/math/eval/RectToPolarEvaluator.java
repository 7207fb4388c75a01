/*
 * Converts a Pol call node to polar form: after checking for exactly two arguments it evaluates
 * Sqrt(x^2+y^2) for the radius and the unit-suffixed ArcTan(x,y) for the angle, then wraps both in
 * a PolarResult.
 */
package math.eval;

import app.math.tree.node.ExpressionNode;
import app.matrix2.ExprList;
import calc.error.SyntaxError;
import calc.result.PolarResult;
import calc.result.Result;
import calc.token2.Token;
import math.config.EvaluateConfig;

/**
 * Pol(x,y): the radius and angle of the point (x,y).
 */
public class RectToPolarEvaluator {
    public Result convert(ExprList input, ExpressionNode<? extends Token> expression, EvaluateConfig config) {
        if (expression.getChildren().size() != 2) {
            throw new SyntaxError("Pol needs two arguments", expression.getToken());
        }
        // Each argument is parenthesised so squaring applies to the whole value: x = -3 gives
        // (-3)^2 = 9, not -3^2 = -9.
        String x = "(" + expression.getChildren().get(0).toExpressionString(config) + ")";
        String y = "(" + expression.getChildren().get(1).toExpressionString(config) + ")";
        MathEvaluator evaluator = MathEvaluator.getInstance();
        ExprList radius = MathEvaluator.evaluateTree(evaluator.parseRaw("Sqrt(" + x + "^2+" + y + "^2)"), config);
        ExprList angle = MathEvaluator.evaluateTree(evaluator.parseRaw(
                PolarCoordinatesEvaluator.angleName("ArcTan", config) + "(" + x + "," + y + ")"), config);
        return new PolarResult(input, radius, angle);
    }
}
