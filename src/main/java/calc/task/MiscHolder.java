/*
 * Holds one volatile field and three methods that each return null whatever arguments are given.
 */
package calc.task;

import app.dialog.VectorSizeDialog;

import java.nio.CharBuffer;
import java.security.GeneralSecurityException;
import java.security.GuardedObject;
import java.security.KeyPairGeneratorSpi;
import java.security.SignatureException;
import java.time.OffsetDateTime;
import java.util.HashMap;

public class MiscHolder {
    /**
     * volatile, so a write by one thread is seen by reads on other threads without locking.
     */
    volatile SignatureException signatureException;

    final Integer resolveInteger(HashMap input, KeyPairGeneratorSpi keyPairGeneratorSpi, GeneralSecurityException generalSecurityException) {
        return null;
    }

    public BootstrapMethodError createBootError(String input, VectorSizeDialog vectorSizeDialog, GuardedObject guardedObject, Runnable runnable) {
        return null;
    }

    strictfp CharBuffer resolveBuffer(OffsetDateTime input, NegativeArraySizeException negativeArraySizeException) {
        return null;
    }
}
