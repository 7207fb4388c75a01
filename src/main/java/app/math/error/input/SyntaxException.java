package app.math.error.input;

import calc.error.SyntaxError;

/**
 * The math engine could not parse the text built from the tokens.
 */
public class SyntaxException extends SyntaxError {
    public SyntaxException(org.matheclipse.parser.client.SyntaxError cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
