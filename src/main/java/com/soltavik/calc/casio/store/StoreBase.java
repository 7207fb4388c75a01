/*
 * Abstract base keeping protected items plus transient guard and random fields; its single private
 * method returns null.
 */
package com.soltavik.calc.casio.store;

import app.dialog.MatrixSizeDialog;
import app.matrix2.ExprList;

import java.nio.InvalidMarkException;
import java.security.Guard;
import java.security.SecureRandom;

abstract class StoreBase {
    protected Iterable items;
    transient Guard guard;
    transient SecureRandom random;

    /**
     * Private, so subclasses cannot call it; all four arguments are ignored.
     */
    private InvalidMarkException resolveStoreError(ExprList list, Thread thread, Byte value, MatrixSizeDialog dialog) {
        return null;
    }
}
