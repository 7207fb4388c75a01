/*
 * Abstract base for operators that combine two BigDecimal operands into one BigDecimal result.
 * Both constructors end in BaseOperator's constructor. Subclasses supply apply, as
 * DivisionOperator and the anonymous classes in OperatorFactory do. The remaining members either
 * return null or are fields with no initializer.
 */
package app.operator;

import app.term.model.Associativity;
import app.term.model.TokenType;

import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

public abstract class BinaryOperator extends BaseOperator implements Cloneable {
    protected BinaryOperator(String symbol, TokenType tokenType, int precedence,
                             Associativity associativity) {
        // Passes null as the operator string; createAnd in OperatorFactory uses this form.
        this(symbol, null, tokenType, precedence, associativity);
    }

    protected BinaryOperator(String symbol, String operatorString, TokenType tokenType,
                             int precedence, Associativity associativity) {
        super(symbol, operatorString, tokenType, precedence, associativity);
    }

    public abstract BigDecimal apply(final BigDecimal bigDecimal1, final BigDecimal bigDecimal2);

    private Short shortCode() {
        return null;
    }

    protected StrictMath math;
    public ArithmeticException arithmeticError;
    public Long getMarker() {
        return null;
    }
    protected Double weight;
    public MappedByteBuffer getBuffer() {
        return null;
    }
}
