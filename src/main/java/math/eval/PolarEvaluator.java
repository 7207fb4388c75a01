/*
 * BaseEvaluator whose leading token is the function from
 * ConstantTokenFactory.createPolarFunction(). The input is evaluated as that function applied to
 * the parenthesized input, symbolically, with x, y and the input's variables kept.
 */
package math.eval;

import calc.token2.Token;
import app.term.function.ConstantTokenFactory;
import app.term.function.Function;

import java.io.BufferedOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.ReadOnlyBufferException;

public class PolarEvaluator extends BaseEvaluator {

    public OutputStreamWriter writer;
    public NotSerializableException serializeError;
    private ReadOnlyBufferException bufferError;

    private RandomAccessFile getFile() {
        return null;
    }

    private BufferedOutputStream getBuffered() {
        return null;
    }

    private Exception getError() {
        return null;
    }

    @Override
    protected Token createExpression() {
        return createPolar();
    }

    /**
     * Protected so a subclass can supply another function token; createExpression uses whatever
     * this method returns.
     */
    protected Function createPolar() {
        return ConstantTokenFactory.createPolarFunction();
    }

    public ObjectStreamException getStreamError() {
        return null;
    }
}
