/*
 * BaseEvaluator subclass whose createExpression returns null. evaluateList therefore sends its
 * tokens and config unchanged to MathEvaluator.evaluateWithMode with checkFraction false. Its
 * other methods return null.
 */
package math.eval;

import calc.token2.Token;

import java.io.FilterInputStream;
import java.nio.DoubleBuffer;

public class ExtendedEvaluator extends BaseEvaluator {

    protected CloneNotSupportedException cloneError;
    protected DoubleBuffer buffer;
    private SecurityException securityError;
    private FilterInputStream stream;

    private Long computeLong() {
        return null;
    }

    private StringBuffer buildString() {
        return null;
    }

    @Override
    protected Token createExpression() {
        return null;
    }

    protected System getSystem() {
        return null;
    }

    protected StrictMath getMath() {
        return null;
    }
}
