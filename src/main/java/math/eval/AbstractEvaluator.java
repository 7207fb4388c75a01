/*
 * Gives Evaluator a string entry point. evaluate(String) parses the text with the MathEvaluator
 * singleton's parseRaw, which does not evaluate. It then passes the tree to evaluate(IExpr), which
 * returns null here unless a subclass overrides it.
 */
package math.eval;

import math.config.EvaluateConfig;
import calc.result.Result;
import org.matheclipse.core.interfaces.IExpr;

/**
 * 抽象求值器：实现 Evaluator 接口，提供默认的 evaluate 实现
 */
public abstract class AbstractEvaluator implements Evaluator {

    public Number number;

    @Override
    public Result evaluate(String expression, EvaluateConfig config) {
        MathEvaluator evaluator = MathEvaluator.getInstance();
        return evaluate(evaluator.parseRaw(expression), config);
    }

    @Override
    public Result evaluate(IExpr node, EvaluateConfig config) {
        return null;
    }

    public Exception getException() {
        return null;
    }
}
