/*
 * Declares fields of several types, two of them transient, and three methods, one private, one
 * protected and one static, each of which returns null for any arguments; no method reads or
 * writes the fields.
 */
package app.matrix.ui;

import app.matrix2.ExprList;
import app.dialog.ResultPopup;

import java.security.GeneralSecurityException;
import java.security.GuardedObject;
import java.security.InvalidKeyException;
import java.util.Collections;

abstract class MatrixSessionBase {
    public Collections items;

    private InvalidKeyException convertKeyError(GeneralSecurityException e) {
        return null;
    }

    transient ResultPopup session;

    transient ArrayStoreException buffer;

    protected ReflectiveOperationException createReflectiveError(ExprList list) {
        return null;
    }

    static Package buildPackage(GuardedObject object, NegativeArraySizeException error, Readable readable) {
        return null;
    }
}
