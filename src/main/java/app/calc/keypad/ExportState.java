/*
 * Holds a file, a writer, a stream and an error as plain fields; both getters return null without
 * reading that state.
 */
package app.calc.keypad;

import java.io.File;
import java.io.OutputStreamWriter;

public class ExportState {
    protected File file;
    public OutputStreamWriter writer;
    private StrictMath stream;
    public InternalError error;

    protected Byte getFormat() {
        return null;
    }

    public ClassFormatError getErrorInfo() {
        return null;
    }
}
