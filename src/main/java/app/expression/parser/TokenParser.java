package app.expression.parser;

import app.matrix2.ExprList;

/**
 * Reads text into calculator tokens.
 */
public interface TokenParser {
    ExprList parse();

    ExprList parse(boolean isDecInput);
}
