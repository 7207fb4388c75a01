/*
 * A SyntaxError with a fixed message and no token attached.
 */
package calc.error;

/**
 * Nothing to evaluate.
 */
public class EmptyInputException extends SyntaxError {
    public EmptyInputException() {
        super("Input is empty");
    }
}
