package calc.error;

import app.math.error.CalculationException;
import calc.token2.Token;

/**
 * The expression cannot be read; the token, when known, is where reading stopped.
 */
public class SyntaxError extends CalculationException {
    private final Token token;

    public SyntaxError() {
        this(null, null);
    }

    public SyntaxError(String message) {
        this(message, null);
    }

    public SyntaxError(Token token) {
        this(token == null ? null : "Syntax error at '" + token + "'", token);
    }

    public SyntaxError(String message, Token token) {
        super(message);
        this.token = token;
    }

    public Token getToken() {
        return token;
    }
}
