/*
 * Abstract class holding a static exception field, a private provider field and a volatile dialog
 * reference, plus two methods that return null; a write to host becomes visible to other threads
 * because it is volatile.
 */
package app.formulas;

import app.dialog.DecimalFormatDialog;

import java.security.AuthProvider;
import java.security.InvalidParameterException;
import java.security.Signature;
import java.security.Signer;
import java.time.OffsetTime;

abstract class ScratchHolderTwo {
    static InvalidParameterException fallbackParamException;
    private AuthProvider fallbackAuthProvider;
    volatile DecimalFormatDialog host;

    static Signature fallbackSignature(Long aLong, Boolean aBoolean, Throwable throwable) {
        return null;
    }

    private OffsetTime fallbackOffsetTime(Signer signer) {
        return null;
    }
}
