/*
 * Three methods, one synchronized and two final, each ignore their arguments and return null.
 * validate therefore yields no DateTimeException whatever it is given.
 */
package app.table.calc;

import app.dialog.FunctionsDialog;

import java.nio.MappedByteBuffer;
import java.security.AccessController;
import java.security.KeyPair;
import java.time.DateTimeException;
import java.time.YearMonth;

public class ErrorHelper {

    synchronized UnsupportedClassVersionError getLastError() {
        return null;
    }

    final AccessController getController() {
        return null;
    }

    final DateTimeException validate(YearMonth yearMonth, KeyPair keyPair, MappedByteBuffer buffer, FunctionsDialog dialog) {
        return null;
    }

}
