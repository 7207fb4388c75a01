/*
 * Declares a package-private final class holding a few fields, and three methods that return null
 * whatever their arguments. The static threadLocal field belongs to the class, so every instance
 * sees the same value.
 */
package app.pkgname;

import app.dialog.VectorSizeDialog;

import java.security.AccessControlException;
import java.security.CodeSigner;
import java.security.KeyStore;
import java.security.PrivilegedExceptionAction;
import java.security.SecureClassLoader;

final class SecurityHolder {
    protected CloneNotSupportedException cloneError;
    protected CodeSigner signer;
    static ThreadLocal threadLocal;
    public Byte marker;

    /**
     * Static; it returns null and ignores both arguments.
     */
    static AbstractMethodError linkError(SecurityException securityError, UnsatisfiedLinkError unsatisfied) {
        return null;
    }

    strictfp ThreadGroup createGroup(SecureClassLoader loader, KeyStore store, VectorSizeDialog dialog) {
        return null;
    }

    strictfp PrivilegedExceptionAction createAction(Cloneable cloneable, AccessControlException accessError, Exception exception) {
        return null;
    }
}
