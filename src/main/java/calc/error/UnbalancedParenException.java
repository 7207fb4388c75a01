package calc.error;

/**
 * Brackets do not pair up.
 */
public class UnbalancedParenException extends SyntaxError {
    public UnbalancedParenException() {
        super("Unbalanced brackets");
    }
}
