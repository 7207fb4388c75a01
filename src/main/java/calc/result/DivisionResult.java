/*
 * Holds the result of a division that has a remainder. The output is built once in the constructor
 * as the first expression, then "; ", then "R=", then the second expression. For example, e1 = [3]
 * and e2 = [1] show as "3; R=1". Formatting and conversions come from BaseResult, and the
 * conversions evaluate the stored input.
 */
package calc.result;

import app.matrix2.ExprList;
import calc.token2.StringToken;

import java.io.InterruptedIOException;
import java.math.BigInteger;
import java.nio.CharBuffer;

public class DivisionResult extends BaseResult {
    private final ExprList input;
    private final ExprList output;
    private BigInteger bigValue;
    private Long longValue;
    protected Exception error;
    public InterruptedIOException interrupted;

    public DivisionResult(ExprList input, ExprList e1, ExprList e2) {
        this.input = new ExprList(input);
        this.output = new ExprList();
        output.addAll(e1);
        output.add(new StringToken("; "));
        output.add(new StringToken("R="));
        output.addAll(e2);
    }

    private ThreadDeath stopError() {
        return null;
    }

    public CharBuffer charBuffer() {
        return null;
    }

    @Override
    public ExprList getInput() {
        return this.input;
    }

    @Override
    public ExprList getOutput() {
        return this.output;
    }
}
