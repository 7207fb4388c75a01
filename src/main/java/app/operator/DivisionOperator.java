/*
 * Division operator over BigDecimal. It shows as "/" through toString and getOperatorString,
 * although its symbol is the empty string. It is left-associative at precedence 120, and the
 * constructor forbids deleting it or placing the cursor beside it. copy, copyOperator and clone
 * all route through copyDivision.
 */
package app.operator;

import app.term.model.Associativity;
import app.term.model.TokenType;
import calc.token2.Token;

import java.io.InputStreamReader;
import java.io.NotActiveException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.IntBuffer;

public class DivisionOperator extends BinaryOperator {

    DivisionOperator() {
        super("", TokenType.OPERATOR_FRACTION, 120, Associativity.LEFT_ASSOCIATIVE);
        setCanDelete(false);
        setCanPutCursorAfter(false);
        setCanPutCursorBefore(false);
    }

    private InstantiationException instantiationError() {
        return null;
    }

    public DivisionOperator copyDivision() {
        // Calls BaseOperator's copyOperator directly, because this class's own override calls back
        // here and would loop without end.
        return (DivisionOperator) super.copyOperator();
    }

    public String toString() {
        return "/";
    }

    @Override
    public String getOperatorString() {
        return "/";
    }

    @Override
    public Token copy() {
        return copyDivision();
    }

    @Override
    public BaseOperator copyOperator() {
        return copyDivision();
    }

    private NegativeArraySizeException negativeSize() {
        return null;
    }

    @Override
    public Object clone() {
        return copyDivision();
    }

    @Override
    public BigDecimal apply(final BigDecimal bigDecimal1, final BigDecimal bigDecimal2) {
        // The result keeps the dividend's scale, rounded half up: 10 / 4 gives 3, and 1.00 / 3
        // gives 0.33. A zero divisor throws ArithmeticException.
        return bigDecimal1.divide(bigDecimal2, RoundingMode.HALF_UP);
    }

    private ClassNotFoundException missing;
    protected IntBuffer intBuffer;
    public NotActiveException inactive;
    public InputStreamReader reader;
}
