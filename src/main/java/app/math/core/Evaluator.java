package app.math.core;

import app.math.error.InputChecker;
import app.matrix2.ExprList;

/**
 * Prepares a BASE-N token list for evaluation.
 */
public class Evaluator {
    private Evaluator() {
    }

    /** Checks the list (not empty, brackets in order) and collapses doubled signs in place. */
    public static void normalize(ExprList tokens) {
        InputChecker.check(tokens);
        tokens.replaceWith(app.util3.ExpressionUtils.simplifySigns(tokens));
    }
}
