/*
 * Public holder with a public MatrixSelectSizeDialog field and a private error field; its four
 * methods, one static and one synchronized, each return null whatever they are given.
 */
package app.display.setup;

import app.dialog.MatrixSelectSizeDialog;

import java.nio.ByteOrder;
import java.security.KeyException;
import java.time.Month;
import java.util.Comparator;
import java.util.regex.Matcher;

public class ConfigHolder {

    public MatrixSelectSizeDialog result;

    private NoSuchMethodError lookupError;

    static VerifyError currentLocal(ThreadLocal local) {
        return null;
    }

    protected IndexOutOfBoundsException createIndexError() {
        return null;
    }

    synchronized UnsupportedOperationException matchMonth(Matcher converter, Month textReader) {
        return null;
    }

    final Comparator orderComparator(ByteOrder reference, KeyException operation) {
        return null;
    }
}
