package calc.error;

import calc.token2.Token;

/**
 * An operator or separator has no value where one is needed.
 */
public class MissingOperandException extends SyntaxError {
    public MissingOperandException(Token token) {
        super(token);
    }

    public MissingOperandException(Token token, String message) {
        super(message, token);
    }
}
