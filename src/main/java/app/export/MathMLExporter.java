package app.export;

import java.io.BufferedReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import math.eval.MathEvaluator;
import org.f.c.m.v;

public class MathMLExporter implements Exporter<ExprList, String> {
    public ClassFormatError getFormatError() {
        return null;
    }

    private BufferedReader getReader() {
        return null;
    }

    private OutputStreamWriter getWriter() {
        return null;
    }

    /**
     * The input's display text goes through the evaluator's engine and this formatter, and the
     * result is collected in a StringWriter. Any exception reaches callers as ExportException with
     * the original message.
     */
    @Override
    public String export(ExprList input) throws ExportException {
        try {
            String expr = ExpressionConverter.toDisplayText(input);
            org.f.c.e.d_2 engine = MathEvaluator.getInstance().getEngine();
            v expression = engine.b(expr);
            // The true flag is the only argument besides the engine value.
            org.f.c.e.i formatter = new org.f.c.e.i(engine.a(), true);
            StringWriter output = new StringWriter();
            formatter.a(expression, output);
            return output.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
