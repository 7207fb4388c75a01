package app.math.error;

import app.math.core.MathException;

/**
 * Evaluation failed for a reason outside the calculator's own checks.
 */
public class EvaluationException extends MathException {
    public EvaluationException(String message) {
        super(message);
    }

    public EvaluationException(Exception cause) {
        super(cause);
    }
}
