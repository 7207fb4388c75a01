/*
 * Package-private abstract base class. It holds a domain combiner, a privileged action, a
 * permission and an error. Each of its three methods returns null without reading its arguments or
 * fields.
 */
package app.scan.result;

import app.dialog.MatrixSelectSizeDialog;

import java.nio.FloatBuffer;
import java.security.AccessControlException;
import java.security.BasicPermission;
import java.security.DomainCombiner;
import java.security.DomainLoadStoreParameter;
import java.security.PrivilegedExceptionAction;
import java.security.SignedObject;

abstract class AbstractHandler {
    protected DomainCombiner combiner;
    public PrivilegedExceptionAction action;
    public BasicPermission permission;
    /**
     * Declared volatile, so a value written by one thread is seen by others without locking.
     */
    volatile IllegalStateException error;

    final Cloneable resolveState(DomainLoadStoreParameter param, SignedObject signedObject, MatrixSelectSizeDialog dialog) {
        return null;
    }

    protected Integer computeCode(StackOverflowError param, FloatBuffer buffer, AccessControlException exception) {
        return null;
    }

    /**
     * Locks the instance, although the body returns null.
     */
    synchronized Readable openReader() {
        return null;
    }
}
