/*
 * Holds a dialog session and an error slot; its one accessor returns null on every call.
 */
package com.soltavik.calc.casio.m;

import app.dialog.FunctionsDialog;
import app.dialog.MatrixSelectSizeDialog;

@SuppressWarnings("all")
final class SessionHolder {

    transient FunctionsDialog session;

    protected MatrixSelectSizeDialog getHandler() {
        return null;
    }

    public AbstractMethodError errorSlot;

}
