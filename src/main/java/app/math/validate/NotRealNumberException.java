package app.math.validate;

import app.math.core.MathException;

/**
 * A value that must be a real number is not one.
 */
public class NotRealNumberException extends MathException {
    public NotRealNumberException(String message) {
        super(message);
    }
}
