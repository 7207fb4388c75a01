package app.math.error;

import app.math.core.MathException;

/**
 * The math engine refused the expression.
 */
public class MathEngineException extends MathException {
    public MathEngineException(org.matheclipse.parser.client.math.MathException cause) {
        super(cause);
    }
}
