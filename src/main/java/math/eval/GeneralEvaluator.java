/*
 * Supplies BaseEvaluator with a Simplify function token through the createExpression hook it
 * overrides.
 */
package math.eval;

import app.term.function.ConstantTokenFactory;
import calc.token2.Token;

/**
 * Simplifies its input symbolically.
 */
public class GeneralEvaluator extends BaseEvaluator {
    @Override
    protected Token createExpression() {
        return ConstantTokenFactory.createFunction("Simplify");
    }
}
