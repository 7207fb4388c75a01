package com.bitformula.parser;

/**
 * An operator symbol the parser knows: binary (BitFormulaParser.Operator) or unary
 * (BitFormulaParser.UnaryOperator). Higher precedence binds tighter.
 */
public abstract class BitOperator {
    private final String symbol;
    private final int precedence;
    private final boolean leftAssoc;

    protected BitOperator(String symbol, int precedence, boolean leftAssoc) {
        this.symbol = symbol;
        this.precedence = precedence;
        this.leftAssoc = leftAssoc;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPrecedence() {
        return precedence;
    }

    public boolean isLeftAssoc() {
        return leftAssoc;
    }

    abstract boolean isUnary();
}
