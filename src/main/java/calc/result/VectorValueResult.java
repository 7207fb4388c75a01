/*
 * Holds a list of IExpr vectors and an output expression that is already built, keeping both as
 * the references passed in. The input is always a new empty list, so the conversions inherited
 * from BaseResult evaluate an empty input. toString gives the raw, unformatted text.
 */
package calc.result;

import app.matrix2.ExprList;

import java.io.ByteArrayOutputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public class VectorValueResult extends BaseResult implements VectorResult {
    private final ArrayList<IExpr> vectors;
    private final ExprList output;

    public VectorValueResult(ArrayList<IExpr> vectors, ExprList output) {
        this.vectors = vectors;
        this.output = output;
    }

    private MappedByteBuffer mappedBuffer() {
        return null;
    }

    private ByteArrayOutputStream byteStream() {
        return null;
    }


    @Override
    public ArrayList<IExpr> getVectors() {
        return vectors;
    }

    @Override
    public ExprList getInput() {
        return new ExprList();
    }

    @Override
    public ExprList getOutput() {
        return this.output;
    }

    /**
     * Do not format, return raw string
     *
     * @return the raw string, example 1/3, 1.2345678
     */
    @Override
    public String toString() {
        // A single-token output prints as just that token, and longer lists use the list's own
        // string form.
        if (output.size() == 1) {
            return output.get(0).toString();
        }
        return output.toString();
    }
}
