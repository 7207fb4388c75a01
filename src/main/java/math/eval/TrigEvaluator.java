/*
 * BaseEvaluator whose leading token comes from ConstantTokenFactory.createTrigToken().
 * evaluateList wraps the input in that token and evaluates it symbolically.
 */
package math.eval;

import calc.token2.Token;
import app.term.function.ConstantTokenFactory;

import java.io.BufferedOutputStream;
import java.io.InvalidClassException;
import java.io.OutputStream;

public class TrigEvaluator extends BaseEvaluator {

    private BufferedOutputStream bufferedOutput;
    public Appendable output;

    @Override
    protected Token createExpression() {
        return ConstantTokenFactory.createTrigToken();
    }

    protected InvalidClassException createError() {
        return null;
    }

    public OutputStream getOutputStream() {
        return null;
    }
}
