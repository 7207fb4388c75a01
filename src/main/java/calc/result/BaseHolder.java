/*
 * Abstract holder of a thread-visible failure and a dialog reference, plus four methods that each
 * return null whatever they are passed.
 */
package calc.result;

import app.dialog.MatrixSizeDialog;

import java.nio.ReadOnlyBufferException;
import java.security.KeyPairGenerator;
import java.security.KeyRep;
import java.security.Signer;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.Collections;

abstract class BaseHolder {
    /**
     * Marked volatile, so a Throwable stored here by one thread is seen by reads on other threads
     * without extra locking.
     */
    volatile Throwable failure;
    public MatrixSizeDialog detail;


    private Collections combine(KeyPairGenerator keyPairGenerator, Signer signer, ReadOnlyBufferException
            readOnlyBufferException, ArrayDeque arrayDeque) {

        return null;
    }


    final Void resolve(ZoneId zoneId, KeyRep keyRep) {

        return null;
    }


    strictfp KeyRep buildRep() {

        return null;
    }

    private StackTraceElement extractTrace(Exception exception) {

        return null;
    }
}
