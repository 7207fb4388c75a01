/*
 * Abstract base with two static exception fields shared by every instance and subclass, a
 * transient timestamp, and two methods that return null.
 */
package com.soltavik.calc.casio.model;

import app.dialog.DecimalFormatDialog;

import java.security.GuardedObject;
import java.security.InvalidParameterException;
import java.security.SignedObject;
import java.time.OffsetDateTime;
import java.util.AbstractList;

abstract class ModelBase {
    /**
     * Static, so one value is shared across all ModelBase instances and subclasses loaded by the
     * same class loader.
     */
    static UnsupportedClassVersionError unsupportedError;
    transient OffsetDateTime timestamp;
    static InvalidParameterException invalidParameter;

    private GuardedObject createGuardedObject(AbstractList list,
                                              SignedObject signedObject, DecimalFormatDialog dialog) {
        return null;
    }

    public InstantiationError createInstantiationError(UnknownError error) {
        return null;
    }
}
