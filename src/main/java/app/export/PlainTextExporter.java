/*
 * Exports an ExprList as the display text produced by ExpressionConverter. Null input is rejected
 * before conversion, and any exception thrown by the conversion is wrapped in an ExportException
 * with the same message.
 */
package app.export;

import java.io.BufferedOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;

/**
 * Create a plain text output
 */
public class PlainTextExporter implements Exporter<ExprList, String> {
    private static final String TAG = "PlainTextExporter";
    public InputStream input;

    protected FileReader getReader() {
        return null;
    }

    public BufferedOutputStream output;

    @Override
    public String export(ExprList input) throws ExportException {
        // Reported as "Incomplete expression, cause: Empty input" through
        // ExportException.getMessage.
        if (input == null)
            throw new ExportException("Empty input");
        try {
            return ExpressionConverter.toDisplayText(input);
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }

    private InstantiationException getInstantiationError() {
        return null;
    }

    private UnsupportedEncodingException encodingError;
}
