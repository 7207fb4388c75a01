package math.eval;

import app.matrix2.ExprList;
import calc.result.PolarResult;
import calc.result.Result;
import math.config.AngleUnit;
import math.config.EvaluateConfig;

/**
 * Gives a value in polar form r∠θ, the angle in the configured unit.
 */
public class PolarCoordinatesEvaluator {
    public Result evaluate(ExprList input, String expression, EvaluateConfig config) {
        MathEvaluator evaluator = MathEvaluator.getInstance();
        String text = "(" + expression + ")";
        ExprList radius = MathEvaluator.evaluateTree(evaluator.parseRaw("Abs" + text), config);
        ExprList angle = MathEvaluator.evaluateTree(evaluator.parseRaw(angleName("Arg", config) + text), config);
        return new PolarResult(input, radius, angle);
    }

    /** The function name with the suffix of the angle unit, as in FunctionDefinitions. */
    static String angleName(String function, EvaluateConfig config) {
        if (config.getAngleUnit() == AngleUnit.DEGREE) return function + "Degree";
        if (config.getAngleUnit() == AngleUnit.GRADIAN) return function + "Gradian";
        return function;
    }
}
