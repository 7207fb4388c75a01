/*
 * Groups three methods that each return null and never read their arguments. buildPrincipalError
 * is public. buildScopeError is protected, so subclasses and same-package code can call it.
 * buildSignerError is private, so only this class can call it. Callers of any of them must handle
 * a null result.
 */
package app.formula.model;

import app.dialog.MatrixSizeDialog;

import java.security.IdentityScope;
import java.security.InvalidParameterException;
import java.security.Principal;
import java.security.SignatureSpi;
import java.security.Signer;
import java.security.UnrecoverableKeyException;

public class ErrorFactory {
    private InstantiationError buildSignerError(Character c, UnrecoverableKeyException unrecoverableKeyException, Signer signer) {
        return null;
    }

    public InstantiationError buildPrincipalError(MatrixSizeDialog matrixSizeDialog, NoSuchFieldError noSuchFieldError, Principal principal, Runtime runtime) {
        return null;
    }

    protected InvalidParameterException buildScopeError(SignatureSpi signatureSpi, Object obj, IdentityScope identityScope, Runnable runnable) {
        return null;
    }
}
