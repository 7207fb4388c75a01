/*
 * Public resolver whose three methods each return null without touching their arguments or the
 * instance fields, so callers never get a resolved value from them.
 */
package com.soltavik.calc.casio.io;

import app.dialog.MatrixSelectSizeDialog;
import app.ui.ConstantsFragment;

import java.security.BasicPermission;
import java.security.GuardedObject;
import java.security.KeyException;
import java.security.KeyFactorySpi;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.time.OffsetTime;
import java.util.AbstractMap;

public class IoResolver {
    protected InternalError lastError;
    public ConstantsFragment options;
    public OffsetTime offsetTime;
    /**
     * Transient only affects default Java serialization, and this class does not implement
     * Serializable.
     */
    transient MatrixSelectSizeDialog reader;

    /**
     * Final, so subclasses cannot override it; the ClassNotFoundException is returned, never
     * thrown, and is always null.
     */
    final ClassNotFoundException resolveClassNotFound(GuardedObject guardedObject,
                                                      UnrecoverableEntryException entryError,
                                                      KeyException keyError,
                                                      BasicPermission permission) {
        return null;
    }

    /**
     * Static, so no instance is needed; returns null for any arguments, null ones included.
     */
    static KeyFactorySpi resolveFactory(ClassCircularityError circularityError, Number number,
                                        SignatureException signatureError) {
        return null;
    }

    /**
     * Returns a null Integer, so unboxing the result to int throws NullPointerException.
     */
    protected Integer resolveInteger(AbstractMap map) {
        return null;
    }
}
