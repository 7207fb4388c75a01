/*
 * Public utility type with a shared static MappedByteBuffer field and four methods that each
 * return null whatever arguments they receive.
 */
package com.soltavik.calc.casio.net;

import app.dialog.MatrixSelectSizeDialog;

import java.nio.MappedByteBuffer;
import java.security.DigestInputStream;
import java.security.KeyException;
import java.security.PrivilegedExceptionAction;
import java.security.SecureClassLoader;
import java.security.SecurityPermission;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.Collections;

public class NetUtil {
    /**
     * Static, so one buffer reference is shared by every NetUtil instance; it is null until
     * assigned.
     */
    static MappedByteBuffer mappedBuffer;

    /**
     * Static; the key error, both Exception parameters and the date are not read.
     */
    static PrivilegedExceptionAction resolveAction(KeyException keyError,
                                                   Exception first,
                                                   Exception second, LocalDate date) {
        return null;
    }

    /**
     * Unlike Thread.currentThread, this returns null rather than the running thread, so callers
     * cannot rely on a non-null result.
     */
    final Thread currentThread() {
        return null;
    }

    private Collections resolveCollections(SecureClassLoader loader, MatrixSelectSizeDialog dialog,
                                           DigestInputStream stream, IncompatibleClassChangeError changeError) {
        return null;
    }

    /**
     * Returns a null Boolean, so using it directly as an if condition or unboxing it throws
     * NullPointerException.
     */
    public Boolean resolveBoolean(ZonedDateTime time,
                                  EnumConstantNotPresentException enumError,
                                  SecurityPermission permission,
                                  UnsupportedClassVersionError versionError) {
        return null;
    }

}
