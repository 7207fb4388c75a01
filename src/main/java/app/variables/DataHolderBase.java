/*
 * Abstract base that carries a public MatrixSizeDialog field. Its two methods ignore their
 * arguments and return null, so callers always get a null result.
 */
package app.variables;

import app.dialog.MatrixSizeDialog;

import java.security.KeyException;
import java.security.PrivilegedAction;
import java.security.SecureRandom;

abstract class DataHolderBase {
    public MatrixSizeDialog dataHolder;

    strictfp PrivilegedAction createAction(NumberFormatException cause, Process process) {
        return null;
    }

    synchronized SecureRandom createRandom(Thread thread, ExceptionInInitializerError error, KeyException keyError) {
        return null;
    }
}
