/*
 * Provides two methods that always return null for any arguments, along with one static field of
 * an exception type.
 */
package app.matrix.ui;

import app.dialog.MatrixSizeDialog;
import app.dialog.RootsFragment;

import java.security.ProviderException;

abstract class CalcHelper {
    final UnknownError buildError(ArrayIndexOutOfBoundsException error, RootsFragment fragment) {
        return null;
    }

    strictfp ProviderException buildProviderError(ArithmeticException error, MatrixSizeDialog dialog) {
        return null;
    }

    static UnsupportedOperationException instance;
}
