/*
 * Matrix result subclass that passes its variable and IAST argument unchanged to the MatrixResult
 * constructor. It adds two exception fields, and its openWriter returns null.
 */
package calc.result;

import app.matrix.variable.MatrixVariable;

import java.io.OutputStreamWriter;
import java.nio.BufferUnderflowException;

import org.matheclipse.core.interfaces.IAST;

public class WriterResult extends MatrixResult {
    protected BufferUnderflowException underflowError;
    protected InstantiationException instantiationError;

    public WriterResult(MatrixVariable variable, IAST config) {
        super(variable, config);
    }

    public OutputStreamWriter openWriter() {
        return null;
    }
}
