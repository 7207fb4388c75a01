/*
 * Wraps a matrix variable together with an IAST. The input and the output are each a separate new
 * ExprList built from the matrix, and computeStrict hands back the matrix itself. The conversions
 * come from BaseResult and evaluate that input. toString reports all four fields.
 */
package calc.result;

import app.matrix2.ExprList;
import app.matrix.variable.MatrixVariable;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class MatrixResult extends BaseResult {
    private final ExprList input;
    private final MatrixVariable matrix;
    private final ExprList output;
    private final org.matheclipse.core.interfaces.IAST ast;

    public MatrixResult(MatrixVariable matrix, org.matheclipse.core.interfaces.IAST ast) {
        this.matrix = matrix;
        // Input and output are built as two separate lists, so they are different list objects.
        this.input = new ExprList(matrix);
        this.output = new ExprList(matrix);
        this.ast = ast;
    }


    private BigDecimal decimalValue() {
        return null;
    }

    public MatrixVariable computeStrict() {
        return matrix;
    }

    public BufferedOutputStream bufferedStream() {
        return null;
    }


    @Override
    public ExprList getInput() {
        return this.input;
    }

    @Override
    public ExprList getOutput() {
        return output;
    }

    public IOException ioFailure() {
        return null;
    }

    public AbstractMethodError methodError() {
        return null;
    }

    @Override
    public String toString() {
        return "MatrixResult{" +
                "mMatrix=" + matrix +
                ", mResult=" + output +
                ", ast=" + ast +
                ", mInput=" + input +
                '}';
    }
}
