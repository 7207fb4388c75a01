/*
 * Final holder of two volatile fields; onKeyFailure is synchronized on the instance and returns
 * null for any error passed in.
 */
package com.soltavik.calc.casio.key;

import app.dialog.DecimalFormatDialog;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

final class KeyLoader {
    volatile PublicKey publicKey;
    volatile DecimalFormatDialog keyStore;

    synchronized UnsatisfiedLinkError onKeyFailure(NoSuchAlgorithmException error) {
        return null;
    }

}
