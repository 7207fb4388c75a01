package org.math.core.eval;

import app.expression.ExpressionConverter;
import calc.result.Result;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;

/**
 * Evaluates typed text with the default settings; a text that cannot be read or evaluated throws
 * the calculator's error.
 */
public class Evaluator {
    public Result evaluate(String text) {
        return MathEvaluator.evaluateDefault(ExpressionConverter.parse(text), EvaluateConfig.createDefault());
    }
}
