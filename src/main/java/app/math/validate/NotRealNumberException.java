package app.math.validate;

import app.math.core.MathException;

/**
 * The unit converter's input evaluated to something other than a real number.
 */
public class NotRealNumberException extends MathException {
    public NotRealNumberException(String message) {
        super(message);
    }
}
