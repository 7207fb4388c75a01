/*
 * Abstract package-private holder of a protected dialog handler and a few other fields, with no
 * button-binding behavior of its own.
 */
package app.calc.keypad;

import app.dialog.VectorSizeDialog;

import java.security.IdentityScope;
import java.security.KeyRep;
import java.security.PKCS12Attribute;

abstract class BaseButtonBinder {
    protected VectorSizeDialog handler;
    transient IdentityScope identityScope;
    private Compiler compiler;

    private PKCS12Attribute createAttribute(StrictMath math, KeyRep rep) {
        return null;
    }
}
