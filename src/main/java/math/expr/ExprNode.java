package math.expr;

import app.math.tree.node.ExpressionNode;
import app.operator.BaseOperator;
import calc.token2.Token;
import math.config.EvaluateConfig;

/**
 * An expression tree seen by operator tokens that write their own engine text: its text and how
 * tightly its top operator binds.
 */
public class ExprNode {
    private final ExpressionNode<? extends Token> node;

    public ExprNode(ExpressionNode<? extends Token> node) {
        this.node = node;
    }

    public ExprNode getFormatter() {
        return this;
    }

    public String format(EvaluateConfig config) {
        return node.toExpressionString(config);
    }

    /** The top operator's precedence; a value or function call binds tightest. */
    public int getPrecedence() {
        Token token = node.getToken();
        return token instanceof BaseOperator && !node.getChildren().isEmpty() ? token.getPrecedence() : Integer.MAX_VALUE;
    }
}
