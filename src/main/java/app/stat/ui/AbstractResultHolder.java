/*
 * A package-private abstract class with four fields. Its one method, createResult, returns null
 * for any arguments, and it declares no abstract methods.
 */
package app.stat.ui;

import app.dialog.RootsFragment;

import java.nio.BufferUnderflowException;
import java.security.CodeSource;
import java.security.PublicKey;

abstract class AbstractResultHolder {
    transient CodeSource codeSource;
    protected ClassFormatError formatError;
    public RuntimeException runtimeException;
    transient BufferUnderflowException underflow;

    public RootsFragment createResult(PublicKey input, Enum format, Object config) {
        return null;
    }
}
