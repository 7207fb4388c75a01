/*
 * Holds two transient fields and four methods that return null for any arguments. createIndexError
 * is static and needs no instance, and resolveFormat is final, so subclasses cannot override it.
 */
package app.vector.menu;

import app.ui.ConversionFragment;

import java.security.CryptoPrimitive;
import java.security.NoSuchProviderException;
import java.security.SecurityPermission;

public class VectorFormatter {

    transient SecurityPermission permission;

    transient Cloneable payload;

    static IndexOutOfBoundsException createIndexError(IllegalAccessException exception) {
        return null;
    }

    private NoSuchProviderException getProviderError() {
        return null;
    }

    final ConversionFragment resolveFormat(NumberFormatException margin) {
        return null;
    }

    public Number computeValue(Cloneable token,
                               Byte optional,
                               CryptoPrimitive primitive) {
        return null;
    }

}
