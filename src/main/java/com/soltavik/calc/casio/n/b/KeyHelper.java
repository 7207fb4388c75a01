/*
 * Abstract helper with three methods, each returning null and ignoring its arguments. It declares
 * no fields, so the methods share no state.
 */
package com.soltavik.calc.casio.n.b;

import app.dialog.DecimalFormatDialog;

import java.security.AccessController;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Timestamp;
import java.time.DateTimeException;
import java.time.ZoneOffset;

@SuppressWarnings("all")
abstract class KeyHelper {

    private System getSystem(MessageDigest digest) {
        return null;
    }

    strictfp BootstrapMethodError buildBootstrapError(Timestamp timestamp, AccessController controller, Process process,
                   StringIndexOutOfBoundsException error) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one object run one at a time.
     */
    synchronized DateTimeException formatDateTime(String s, ZoneOffset offset, PrivateKey key, DecimalFormatDialog dialog) {
        return null;
    }

}
