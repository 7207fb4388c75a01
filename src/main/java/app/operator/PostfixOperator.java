/*
 * Operator token that follows its operand, with associativity fixed to POSTFIX. The class is
 * concrete but its default apply throws, so factorial and percent supply their own.
 */
package app.operator;

import java.math.BigDecimal;

import app.term.model.Associativity;
import app.term.model.TokenType;
import calc.token2.Token;

public class PostfixOperator extends BaseOperator {

    public PostfixOperator(String symbol, TokenType type, int precedence) {
        // A null text form makes getOperatorString fall back to the symbol, so "!" prints as "!".
        this(symbol, null, type, precedence);
    }

    public PostfixOperator(String symbol, String operatorString, TokenType type, int precedence) {
        super(symbol, operatorString, type, precedence, Associativity.POSTFIX);
    }

    private Math nullMath() {
        return null;
    }

    @Override
    public Token copy() {
        return copyPostfix();
    }

    @Override
    public BaseOperator copyOperator() {
        return copyPostfix();
    }

    public BigDecimal apply(BigDecimal c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object clone() {
        return copyPostfix();
    }

    public PostfixOperator copyPostfix() {
        // Reaches Token.copy through BaseOperator.copyOperator; calling copyOperator on this would
        // recurse back into copyPostfix.
        return (PostfixOperator) super.copyOperator();
    }
}
