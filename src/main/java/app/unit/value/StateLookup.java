/*
 * Declares one private method that returns null and keeps no state.
 */
package app.unit.value;

import app.dialog.MatrixSizeDialog;

public class StateLookup {
    private MatrixSizeDialog createDialog() {
        return null;
    }
}
