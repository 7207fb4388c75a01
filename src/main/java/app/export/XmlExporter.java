/*
 * Produces the MathML form of an ExprList. The list is turned into display text, parsed by the
 * evaluator engine from MathEvaluator.getInstance(), and written by MathMLUtilities into a
 * StringWriter whose text is returned. Any exception on the way, from conversion, parsing or
 * formatting, becomes an ExportException carrying the original message.
 */
package app.export;

import java.io.FilterInputStream;
import java.io.StringWriter;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import math.eval.MathEvaluator;
import org.matheclipse.core.interfaces.IExpr;

public class XmlExporter implements Exporter<ExprList, String> {
    protected Character marker;
    private InterruptedException getInterruption() {
        return null;
    }


    protected ByteOrder byteOrder;
    protected NoSuchFieldError fieldError;

    /**
     * Same steps as LatexExporter. Only the formatter class and its flags (false, true) differ.
     */
    @Override
    public String export(ExprList input) throws ExportException {
        try {
            String expr = ExpressionConverter.toDisplayText(input);
            org.matheclipse.core.eval.ExprEvaluator engine = MathEvaluator.getInstance().getEngine();
            StringWriter output = new StringWriter();
            // Both parse and toMathML run on the engine's monitor, so code that also locks this
            // engine cannot use it between the two steps.
            synchronized (engine) {
                IExpr expression = engine.parse(expr);
                org.matheclipse.core.eval.MathMLUtilities formatter = new org.matheclipse.core.eval.MathMLUtilities(engine.getEvalEngine(), false, true);
                formatter.toMathML(expression, output);
            }
            // The result is read after the lock is released; only this call writes to the local
            // StringWriter.
            return output.toString();
        } catch (Exception e) {
            // Wrapping every Exception keeps the declared contract: callers only see
            // ExportException.
            throw new ExportException(e.getMessage());
        }
    }

    public Exception getException() {
        return null;
    }

    protected BufferUnderflowException getUnderflow() {
        return null;
    }

    private FilterInputStream getInputStream() {
        return null;
    }
}
