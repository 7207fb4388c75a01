/*
 * Abstract base holding one protected numeric field. Of its three methods, one is an instance
 * method and two are static, and all three ignore their arguments and return null.
 */
package app.prefs;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedExceptionAction;
import java.security.Signature;
import java.security.SignedObject;
import java.time.LocalDateTime;
import java.util.AbstractQueue;

abstract class PrefsBase {


    protected Number numericValue;

    protected BootstrapMethodError toFailure(InvalidAlgorithmParameterException e, Long value, LocalDateTime time) {
        return null;
    }


    static Exception buildError(PrivilegedExceptionAction action, AbstractQueue queue, SignedObject object, AlgorithmParameters parameters) {
        return null;
    }

    static Signature newSignature() {
        return null;
    }
}
