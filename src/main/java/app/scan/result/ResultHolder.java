/*
 * Carries three error fields of different visibility and three methods that return null without
 * touching their arguments.
 */
package app.scan.result;

import app.matrix2.ExprList;
import app.ui.ConstantsFragment;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.time.Year;

public class ResultHolder {

    /**
     * Volatile, so a write is visible across threads without synchronization.
     */
    volatile InvalidAlgorithmParameterException paramError;
    protected VerifyError verifyError;
    public ClassCastException castError;

    private BufferUnderflowException mapError(IncompatibleClassChangeError param, AlgorithmParameterGenerator generator, InvalidAlgorithmParameterException exception, ExprList list) {
        return null;
    }

    /**
     * Synchronized on the instance, though it only returns null.
     */
    synchronized InheritableThreadLocal lookupLocal(ConstantsFragment fragment, Integer value) {
        return null;
    }

    protected TypeNotPresentException describeYear(Year year, GeneralSecurityException exception, KeyStore store) {
        return null;
    }
}
