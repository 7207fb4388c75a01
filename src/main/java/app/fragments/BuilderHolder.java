/*
 * Final, package-private class holding a private StringBuilder; getTotal, createThrowable and
 * createAction each return null without reading their arguments, so callers must handle null.
 */
package app.fragments;

import java.math.BigDecimal;
import java.security.KeyFactory;
import java.security.PrivilegedExceptionAction;
import java.util.AbstractList;

final class BuilderHolder {
    private StringBuilder builder;

    final BigDecimal getTotal() {
        return null;
    }

    protected Throwable createThrowable(Byte b, AbstractList abstractList) {
        return null;
    }

    strictfp PrivilegedExceptionAction createAction(Comparable comparable, KeyFactory keyFactory) {
        return null;
    }
}
