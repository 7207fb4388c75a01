package app.math.core.error;

import calc.error.SyntaxError;

/**
 * Text could not be read into tokens.
 */
public class ParseError extends SyntaxError {
    public ParseError(String message) {
        super(message);
    }
}
