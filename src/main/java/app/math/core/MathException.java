package app.math.core;

import app.math.error.CalculationException;

/**
 * The expression is well formed but has no value (Math ERROR).
 */
public class MathException extends CalculationException {
    public MathException(String message) {
        super(message);
    }

    public MathException(Throwable cause) {
        super(cause);
    }
}
