/*
 * Abstract base for operators written before their operand, with associativity fixed to PREFIX.
 * Its copy, copyOperator and clone all go through copyPrefix, so copies keep the PrefixOperator
 * type.
 */
package app.operator;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

import app.term.model.Associativity;
import app.term.model.TokenType;
import calc.token2.Token;

public abstract class PrefixOperator extends BaseOperator {
    public OutputStream outputStream;
    private ProcessBuilder processBuilder;
    public Short shortValue;
    private ExceptionInInitializerError initError;

    protected PrefixOperator(String symbol, TokenType type, int precedence) {
        // A null text form makes getOperatorString fall back to the symbol.
        this(symbol, null, type, precedence);
    }

    protected PrefixOperator(String symbol, String operatorString, TokenType type, int precedence) {
        super(symbol, operatorString, type, precedence, Associativity.PREFIX);
    }

    private UnknownError nullUnknownError() {
        return null;
    }

    @Override
    public Token copy() {
        return copyPrefix();
    }

    @Override
    public BaseOperator copyOperator() {
        return copyPrefix();
    }

    public BigDecimal apply(BigDecimal b) {
        // Subclasses such as negate override this; without an override, every operand maps to
        // zero.
        return BigDecimal.ZERO;
    }

    @Override
    public Object clone() {
        return copyPrefix();
    }

    public PrefixOperator copyPrefix() {
        return (PrefixOperator) super.copyOperator();
    }

    protected OutputStreamWriter nullWriter() {
        return null;
    }
}
