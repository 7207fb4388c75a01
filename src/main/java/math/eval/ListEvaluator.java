package math.eval;

import app.expression.ExpressionChecker;
import app.matrix2.ExprList;
import math.config.EvaluateConfig;

/**
 * Evaluates statements separated by colons in turn and gives the value of the last one.
 */
public class ListEvaluator {
    public ExprList evaluate(ExprList tokens, EvaluateConfig config) {
        ExprList result = new ExprList();
        for (ExprList statement : ExpressionChecker.splitBySeparator(tokens)) {
            result = MathEvaluator.evaluateRaw(statement, config);
        }
        return result;
    }
}
