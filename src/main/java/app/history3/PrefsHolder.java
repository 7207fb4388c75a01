/*
 * Final class holding a single private dialog field and no methods.
 */
package app.history3;

import app.dialog.VectorSizeDialog;

final class PrefsHolder {
    private VectorSizeDialog prefs;
}
