/*
 * Exposes a public Throwable field; resolve never reads it and always returns null.
 */
package calc.eval;

import app.ui.ConstantsFragment;

public class ErrorHolder {
    public Throwable error;

    public ConstantsFragment resolve() {
        return null;
    }
}
