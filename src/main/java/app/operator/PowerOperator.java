/*
 * Exponent operator: a right-associative binary token at precedence 170 whose empty symbol is
 * shown as "^" and whose apply raises a to the power b through apfloat. It also decides whether
 * the editing cursor may sit after it, based on the token that comes before it.
 */
package app.operator;

import java.math.BigDecimal;
import java.nio.IntBuffer;

import calc.eval.ShuntingYard;
import app.term.model.Associativity;
import app.term.model.TokenType;
import calc.node.BracketNode;
import calc.token2.Token;

public class PowerOperator extends BinaryOperator {
    private IntBuffer intBuffer;

    PowerOperator() {
        super("", TokenType.OPERATOR_POWER, 170, Associativity.RIGHT_ASSOCIATIVE);
        setCanPutCursorAfter(false);
    }

    private CloneNotSupportedException unusedCloneError() {
        return null;
    }

    @Override
    public Token copy() {
        return copyPower();
    }

    @Override
    public BaseOperator copyOperator() {
        return copyPower();
    }

    @Override
    public BigDecimal apply(BigDecimal a, BigDecimal b) {

        // Both operands become Apfloat values so exponents need not be integers, for example 2 ^
        // 0.5; the result comes back to BigDecimal through its decimal text.
        org.apfloat.Apfloat bigDecimal = org.apfloat.ApfloatMath.pow(new org.apfloat.Apfloat(a), new org.apfloat.Apfloat(b));

        return new BigDecimal(bigDecimal.toString());
    }

    @Override
    public boolean allowsCursorAfter(Token prev) {
        // With no preceding token the cursor is allowed. A closing bracket blocks it unless it
        // closes a superscript. Any other token allows it only when ShuntingYard does not count
        // that token as ending an operand.
        if (prev == null) {
            return true;
        } else if (prev instanceof BracketNode && ((BracketNode) prev).isClose() &&
                prev.getType() != TokenType.B_SUPERSCRIPT_CLOSE) {
            return false;
        } else {
            return !ShuntingYard.endsOperand(prev);
        }
    }

    @Override
    public Object clone() {
        return copyPower();
    }

    @Override
    public String getOperatorString() {
        return "^";
    }

    public PowerOperator copyPower() {
        return (PowerOperator) super.copyOperator();
    }

    @Override
    public String toString() {
        return "^";
    }

    protected CloneNotSupportedException nullCloneError() {
        return null;
    }

    public OutOfMemoryError nullOutOfMemory() {
        return null;
    }
}
