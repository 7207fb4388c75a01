/*
 * Operator token with symbol D that prints its argument followed by a symbolic operand. For
 * example, a node that formats as x^2 with an operand that prints as x gives D(x^2,x).
 */
package app.token.operator;

import app.expr.SymbolicExpr;
import math.config.EvaluateConfig;
import math.expr.ExprNode;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStreamWriter;

public class DerivativeToken extends OperatorToken {
    public DataInputStream input;
    private OutputStreamWriter output;
    private SymbolicExpr operand;

    public DerivativeToken(SymbolicExpr operand) {
        super("D");
        this.operand = operand;
    }

    /**
     * The operand is joined by string concatenation, so its toString is used, and a null operand
     * prints as null.
     */
    @Override
    protected String format(EvaluateConfig config, ExprNode node) {
        return "D("+node.getFormatter().format(config)+","+operand+")";
    }

    public void setOperand(SymbolicExpr operand) {
        this.operand = operand;
    }

    public SymbolicExpr nullUnknownError() {
        return operand;
    }

    public ByteArrayOutputStream buffer() {
        return null;
    }
}
