package serial;

import app.matrix2.ExprList;

/**
 * Represents a function that accepts one argument and produces a result
 */

public interface Converter<I> {

    /**
     * Turns one input into an expression list. ExpressionParser returns null when its input cannot
     * be read.
     */
    ExprList convert(I object);
}
