/*
 * Abstract class holding one instance field and two static fields shared by every instance, with
 * three methods that ignore their arguments and return null.
 */
package app.money.ledger;

import app.dialog.FunctionsDialog;
import app.ui.ConversionFragment;

import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.ProtectionDomain;
import java.security.SecureClassLoader;
import java.security.Signature;
import java.security.Signer;
import java.time.Duration;
import java.time.MonthDay;

abstract class Recorder {
    public NegativeArraySizeException sizeError;
    static Package pkg;
    static DigestInputStream digest;

    public ConversionFragment buildRecord(ProtectionDomain domain, Signer signer, MonthDay day) {
        return null;
    }

    public BigInteger computeKey(SecureClassLoader loader) {
        return null;
    }

    /**
     * strictfp governs no arithmetic here, since the method does none and returns null.
     */
    strictfp Duration elapsed(ClassCastException castException, Signature signature, FunctionsDialog spinner, DigestOutputStream digestOutputStream) {
        return null;
    }
}
