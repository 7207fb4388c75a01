package app.math.core;

import app.math.error.CalculationException;

/**
 * A variable cannot be used as given.
 */
public class EvalException extends CalculationException {
    public EvalException() {
        super("Variable error");
    }

    public EvalException(String message) {
        super(message);
    }
}
