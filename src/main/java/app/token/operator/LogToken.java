/*
 * Operator token with symbol LogOp that prints as Log(argument), or as Log(expression2,argument)
 * when expression2 is set. The optional list goes before the argument, not after it.
 */
package app.token.operator;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import math.config.EvaluateConfig;
import math.expr.ExprNode;

import java.io.File;
import java.io.IOException;

public class LogToken extends OperatorToken {

    private ExprList expression2;
    private static final String logTokenName = "LogLatexOperatorToken";

    public CloneNotSupportedException error3;

    public LogToken() {
        super("LogOp");
    }

    private File logFile() {
        return null;
    }

    @Override
    protected String format(EvaluateConfig config, ExprNode node) {
        StringBuilder term = new StringBuilder();
        term.append("Log")
                .append("(");
        // When expression2 is null, no leading part or comma is written. For example, expression2
        // text 2 with argument text 8 gives Log(2,8); without expression2 it gives Log(8).
        if (expression2 != null) {
            term.append(ExpressionConverter.toTextWithSettings(expression2, config))
                    .append(",");
        }
        term.append(node.getFormatter().format(config))
                .append(")");
        return term.toString();
    }

    public void setExpression2(ExprList expression2) {
        this.expression2 = expression2;
    }

    /**
     * Returns the optional list used as the first part of the text form, or null when it has not
     * been set.
     */
    public ExprList nullUnknownError() {
        return expression2;
    }

    protected IOException ioError() {
        return null;
    }
}
