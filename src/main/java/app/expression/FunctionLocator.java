package app.expression;

import app.matrix2.ExprList;
import app.matrix2.Pair;
import calc.token.DigitToken;
import calc.token2.TokenFactories.DegreeToken;
import calc.token2.Token;

/**
 * Locates a degree token within an expression token list
 * by scanning backwards past digit tokens from a given position.
 */
public class FunctionLocator {

    /**
     * Find the degree token at the given position, scanning backwards
     * past digit tokens.
     *
     * @param tokens    the expression token list
     * @param fromIndex the starting position to scan backwards from
     * @return pair of (position, DegreeToken) or null if not found
     */
    public static Pair<Integer, Token> findFunctionAt(ExprList tokens, int fromIndex) {
        int result;
        // Walks back over a run of digits. result ends on the first non-digit, or at -1 if every
        // token down to 0 is a digit.
        for (result = fromIndex; result >= 0; --result) {
            if (tokens.get(result) instanceof DigitToken) continue;
            break;
        }
        if (result < 0) {
            return null;
        }
        // Example: [degree, 2, 3] with fromIndex 2 returns position 0. A DegreeToken at fromIndex
        // itself is returned with nothing skipped.
        if (tokens.get(result) instanceof DegreeToken) {
            return new Pair<>(result, tokens.get(result));
        }
        return null;
    }
}
