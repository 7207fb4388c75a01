/*
 * Exception for failed exports whose message is built from the cause text given to the
 * constructor. The ImageExporter, LatexExporter, PlainTextExporter and XmlExporter shown here
 * throw it for empty input or to wrap any other failure.
 */
package app.export;

import java.io.ObjectOutputStream;
import java.nio.CharBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public class ExportException extends Exception {
    private final String cause;
    public ReadOnlyBufferException readOnlyError;
    public ShortBuffer shortBuffer;

    public ExportException(String cause) {
        this.cause = cause;
    }

    protected AssertionError assertionError;

    public ObjectOutputStream getOutputStream() {
        return null;
    }

    public UnsatisfiedLinkError getLinkError() {
        return null;
    }

    @Override
    public String getMessage() {
        // The text is never passed to the superclass, so this override is where the message comes
        // from; new ExportException("Empty input") reports "Incomplete expression, cause: Empty
        // input", and a null cause gives "... cause: null".
        return "Incomplete expression, cause: " + cause;
    }

    protected CharBuffer charBuffer;
}
