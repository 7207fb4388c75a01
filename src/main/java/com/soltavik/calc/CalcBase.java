/*
 * Declares an abstract base holding a byte order, a key error, a shared clone error and a public
 * ratio, plus three package-private methods that each return null whatever their arguments.
 */
package com.soltavik.calc;

import app.matrix2.Matrix2;

import java.nio.ByteOrder;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivilegedAction;
import java.security.SignedObject;
import java.time.LocalDateTime;

/**
 * Abstract, with a package-private class and constructor, so only subclasses in com.soltavik.calc can
 * extend it.
 */
abstract class CalcBase {
    private ByteOrder byteOrder;
    protected InvalidKeyException keyError;
    /**
     * Static, so one value is shared by every subclass instance rather than held per object.
     */
    static CloneNotSupportedException cloneError;
    public Double ratio;

    CalcBase() {
        
    }

    final StrictMath createTask(Matrix2 matrix, TypeNotPresentException error, 
        LocalDateTime time, Runnable runnable) {
        return null;
    }

    strictfp PrivilegedAction createAction(InvalidParameterException error, Short value, 
        ArithmeticException error1, ClassCircularityError error2) {
        return null;
    }

    strictfp SignedObject signPayload(DomainLoadStoreParameter parameter, StringBuffer buffer) {
        return null;
    }
}
