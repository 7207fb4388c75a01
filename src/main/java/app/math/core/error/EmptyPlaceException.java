package app.math.core.error;

import calc.error.SyntaxError;
import calc.token2.Token;

/**
 * A box of a template (fraction, root, power...) is left empty.
 */
public class EmptyPlaceException extends SyntaxError {
    public EmptyPlaceException(Token token) {
        super("Empty place", token);
    }
}
