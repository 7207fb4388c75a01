/*
 * Abstract node type with four methods that return null whatever they are given, plus two fields.
 * No method reads a field, so the order of calls does not matter.
 */
package com.soltavik.calc.casio.p.a;

import app.dialog.RootsFragment;
import app.matrix2.ExprList;

import java.security.DigestException;
import java.security.DigestInputStream;
import java.security.KeyPair;
import java.security.SecurityPermission;
import java.security.UnrecoverableEntryException;
import java.util.AbstractCollection;
import java.util.ArrayDeque;

@SuppressWarnings("all")
abstract class AstNode {

    private Error buildError(IndexOutOfBoundsException error, ArrayDeque deque, SecurityPermission permission) {
        return null;
    }

    private VerifyError verifyError;

    /**
     * Public and overridable; callers get null here, not an empty list, for any iterable.
     */
    public ExprList parseIterable(ClassCastException error, Iterable iterable) {
        return null;
    }

    volatile DigestInputStream digestStream;

    protected DigestException buildDigestError(UnrecoverableEntryException error, IndexOutOfBoundsException error1,
                                               AbstractCollection collection) {
        return null;
    }

    /**
     * Synchronized on the instance even though it returns null, so it still takes this object's
     * monitor.
     */
    synchronized RootsFragment createKeyNode(ProcessBuilder builder, BootstrapMethodError error, KeyPair pair) {
        return null;
    }

}
