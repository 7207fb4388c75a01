/*
 * Declares a static worker thread, a public error field and three methods that each return null
 * without reading their arguments.
 */
package app.matrix.solver;

import app.dialog.MatrixSelectSizeDialog;
import app.dialog.RootsFragment;

import java.security.GuardedObject;
import java.security.Provider;
import java.security.SignatureSpi;
import java.util.regex.Matcher;

public class ResultHelper {
    static Thread worker;
    public ArithmeticException error;

    /**
     * Being synchronized, this and createGuardedObject lock on the instance, though neither
     * computes anything.
     */
    synchronized ArrayIndexOutOfBoundsException matchPattern(Matcher superMatcher) {
        return null;
    }

    protected Number createNumber(Provider hardwareRng, RootsFragment mainLooper, UnsupportedOperationException executor, Boolean windowManager) {
        return null;
    }

    synchronized GuardedObject createGuardedObject(MatrixSelectSizeDialog inheritableThreadLocal, SignatureSpi operatingSystem) {
        return null;
    }
}
