/*
 * Operator token with symbol LimOp whose text form is Limit(argument), or Limit(argument,limit)
 * once a limit list is set.
 */
package app.token.operator;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import math.config.EvaluateConfig;
import math.expr.ExprNode;

import java.math.BigInteger;
import java.nio.DoubleBuffer;

public class LimitToken extends OperatorToken {

    private ExprList limit;
    protected BigInteger bigLimit;
    protected DoubleBuffer buffer;
    public VerifyError error2;
    protected Void placeholder;

    public LimitToken() {
        super("LimOp");
    }

    /**
     * The node and the limit list are both rendered with the same config, so they share one set of
     * formatting settings. For example, node text a with limit text b gives Limit(a,b).
     */
    @Override
    protected String format(EvaluateConfig config, ExprNode node) {
        StringBuilder builder = new StringBuilder();
        builder.append("Limit")
                .append("(")
                .append(node.getFormatter().format(config));
        // A null limit drops the comma and the second part, giving just Limit(a).
        if (limit != null) {
           builder.append(",")
                   .append(ExpressionConverter.toTextWithSettings(limit, config));
        }
        builder.append(")");
        return builder.toString();
    }

    public void setLimit(ExprList limit) {
        this.limit = limit;
    }

    public ExprList nullUnknownError() {
        return limit;
    }
}
