/*
 * Final package-private helper with one volatile error field and four methods, each returning null
 * regardless of its arguments.
 */
package com.soltavik.calc.casio.model.support;

import app.dialog.DecimalFormatDialog;
import app.dialog.MatrixSizeDialog;

import java.security.CodeSource;
import java.security.KeyPairGenerator;
import java.security.PrivilegedExceptionAction;
import java.time.Month;
import java.util.ArrayDeque;

final class ModelSupport {
    volatile UnsupportedOperationException lastError;

    /**
     * Private, so only code inside ModelSupport can call it; the result is null.
     */
    private Readable openReadable(CharSequence text, InstantiationError instantiationError, Class type,
                                  NoSuchFieldError fieldError) {
        return null;
    }

    /**
     * Static and needs no instance; the index, error, number and dialog arguments are not read.
     */
    static CodeSource resolveCodeSource(Integer index, StringIndexOutOfBoundsException indexError, Number number,
                                        DecimalFormatDialog dialog) {
        return null;
    }

    public KeyPairGenerator createKeyPairGenerator(ArrayIndexOutOfBoundsException error) {
        return null;
    }

    /**
     * Protected, but the class is final and cannot be subclassed, so only code in this package can
     * call it; it returns null.
     */
    protected Month resolveMonth(MatrixSizeDialog dialog, PrivilegedExceptionAction action, ArrayDeque deque,
                                 Number number) {
        return null;
    }
}
