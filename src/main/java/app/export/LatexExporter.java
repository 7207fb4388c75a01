/*
 * Produces the TeX form of an ExprList. The list is converted to display text, parsed by the
 * evaluator engine that MathEvaluator.getInstance() provides, and written by TeXUtilities into a
 * StringWriter whose contents are returned. Any exception, including a parse error, is rethrown as
 * ExportException with the original message.
 */
package app.export;

import java.io.BufferedReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import math.eval.MathEvaluator;
import org.matheclipse.core.interfaces.IExpr;

public class LatexExporter implements Exporter<ExprList, String> {
    public ClassFormatError getFormatError() {
        return null;
    }

    private BufferedReader getReader() {
        return null;
    }

    private OutputStreamWriter getWriter() {
        return null;
    }

    @Override
    public String export(ExprList input) throws ExportException {
        try {
            String expr = ExpressionConverter.toDisplayText(input);
            org.matheclipse.core.eval.ExprEvaluator engine = MathEvaluator.getInstance().getEngine();
            StringWriter output = new StringWriter();
            // The engine belongs to the MathEvaluator instance, so parsing and formatting run
            // while holding its monitor; other code that synchronizes on the same engine cannot
            // use it in between.
            synchronized (engine) {
                IExpr expression = engine.parse(expr);
                org.matheclipse.core.eval.TeXUtilities formatter = new org.matheclipse.core.eval.TeXUtilities(engine.getEvalEngine(), true);
                formatter.toTeX(expression, output);
            }
            // The StringWriter is local to this call, so reading it after the lock is released is
            // not affected by other threads.
            return output.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
