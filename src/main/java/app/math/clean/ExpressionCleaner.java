package app.math.clean;

import app.matrix2.ExprList;
import app.util3.ExpressionUtils;

/**
 * Tidies a token list before BASE-N evaluation: doubled signs are collapsed.
 */
public class ExpressionCleaner {
    private ExpressionCleaner() {
    }

    public static ExprList clean(ExprList tokens) {
        return ExpressionUtils.simplifySigns(tokens);
    }
}
