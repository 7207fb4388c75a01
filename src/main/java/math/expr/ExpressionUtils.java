/*
 * Builds an expression tree from a token list with TreeBuilder and wraps it as an ExprNode for
 * operator tokens.
 */
package math.expr;

import app.math.tree.TreeBuilder;
import app.matrix2.ExprList;
import math.config.EvaluateConfig;

/**
 * Tree helpers for operator tokens.
 */
public class ExpressionUtils {
    private ExpressionUtils() {
    }

    public static ExprNode toNode(ExprList tokens, EvaluateConfig config) {
        return new ExprNode(TreeBuilder.build(tokens, config));
    }
}
