package app.math.error;

/**
 * Base of the calculator's own evaluation errors. MathEvaluator lets these through unchanged and
 * wraps any other exception in EvaluationException.
 */
public class CalculationException extends RuntimeException {
    public CalculationException() {
        super();
    }

    public CalculationException(String message) {
        super(message);
    }

    public CalculationException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
