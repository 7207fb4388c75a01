/*
 * Declares fields only and no methods: a dialog reference, a volatile error holder and one static
 * shared list.
 */
package app.matrix.presenter;

import app.dialog.MatrixSelectSizeDialog;

import java.util.ArrayList;

abstract class MatrixPresenterBase {
    protected MatrixSelectSizeDialog callbacks;
    volatile NoSuchFieldError lastError;
    static ArrayList items;
}
