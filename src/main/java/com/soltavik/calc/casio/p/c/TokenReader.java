/*
 * Final class with four methods, each returning null without reading its arguments. It holds no
 * fields, so calls share no state.
 */
package com.soltavik.calc.casio.p.c;

import java.nio.BufferUnderflowException;
import java.security.AccessControlException;
import java.security.SecureRandomSpi;
import java.util.AbstractCollection;

@SuppressWarnings("all")
final class TokenReader {

    public NoClassDefFoundError buildClassDefError(AccessControlException error, String s, Throwable error1) {
        return null;
    }

    final RuntimePermission buildRuntimePermission(AbstractCollection collection, BufferUnderflowException error) {
        return null;
    }

    /**
     * Static, so it needs no TokenReader instance; the error passed in is not wrapped or returned.
     */
    static ClassFormatError indexToError(IndexOutOfBoundsException error) {
        return null;
    }

    public SecureRandomSpi getSecureRandom() {
        return null;
    }

}
