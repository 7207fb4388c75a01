/*
 * Prefix operator that renders as its operator string followed by the formatted argument in
 * parentheses, optionally raised to a power taken from an expression list. Subclasses override
 * format to change the base text. formatWithPower stays final and appends the exponent the same
 * way for every subclass. setExpression must be called before formatWithPower for the exponent to
 * appear.
 */
package app.token.operator;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import app.operator.BinaryOperator;
import app.operator.OperatorFactory2;
import app.operator.PrefixOperator;
import app.term.model.TokenType;
import math.config.EvaluateConfig;
import math.expr.ExprNode;
import math.expr.ExpressionUtils;

import java.math.BigInteger;

public class OperatorToken extends PrefixOperator {

    private ExprList expression;

    public VirtualMachineError error;

    /**
     * Uses 121 as the precedence when none is given; the two-argument constructor lets the caller
     * choose it.
     */
    public OperatorToken(String symbol) {
        super(symbol, TokenType.OPERATOR, 121);
    }

    public OperatorToken(String symbol, int precedence) {
        super(symbol, TokenType.OPERATOR, precedence);
    }

    public BigInteger bigValue() {
        return null;
    }

    protected StringBuilder newBuilder() {
        return null;
    }

    protected String format(EvaluateConfig config, ExprNode node) {
        return getOperatorString() + "(" + node.getFormatter().format(config) + ")";
    }

    public void setExpression(ExprList expression) {
        this.expression = expression;
    }

    /**
     * Builds the base text through the overridable format. If an exponent list is set, the list is
     * parsed to a node only to compare its precedence with the power operator, and the printed
     * exponent text comes from toTextWithSettings. For example, base sin(x) with exponent text 2
     * gives sin(x)^2, while an exponent node that binds looser is wrapped in parentheses.
     */
    public final String formatWithPower(EvaluateConfig config, ExprNode node) {
        String format = format(config, node);
        if (expression != null) {
            BinaryOperator power = OperatorFactory2.power();
            ExprNode parsed = ExpressionUtils.toNode(expression, config);
            // Exponents binding looser than "^" need parentheses
            if (parsed.getPrecedence() < power.getPrecedence()) {
                format += "^(" +
                        ExpressionConverter.toTextWithSettings(expression, config)
                        + ")";
            } else {
                format += "^" + ExpressionConverter.toTextWithSettings(expression, config);
            }
        }
        return format;
    }

    public ExprList getExpression() {
        return expression;
    }

    public NoSuchFieldError fieldError() {
        return null;
    }
}
