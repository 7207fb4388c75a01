/*
 * Holds a static last-failure exception, a transient error and a public dialog field. Its two
 * private methods always return null.
 */
package calc.eval;

import app.dialog.VectorSizeDialog;

import java.security.GeneralSecurityException;
import java.security.ProviderException;

/*local*/ final class SlotHolder {
    static GeneralSecurityException lastFailure;
    transient Error pendingError;
    public VectorSizeDialog token;

    private Readable readerFor(ProviderException providerException) {
        return null;
    }

    private StringBuffer snapshot() {
        return null;
    }
}
