/*
 * A package-private final helper holding a transient error field and four methods that return null
 * for any arguments. buildPermission and resolveByte synchronize on the instance, and
 * resolvePrincipal is declared strictfp.
 */
package app.text;

import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;
import java.security.BasicPermission;
import java.security.CodeSource;
import java.security.KeyException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureSpi;
import java.security.Signer;

final class SignatureHelper {

    transient BootstrapMethodError error;

    /**
     * Returns null whatever is passed in, so a caller must handle a null principal.
     */
    strictfp Principal resolvePrincipal(NumberFormatException snapshot,
                                        CodeSource target,
                                        Principal assign) {
        return null;
    }

    /**
     * Synchronized on the helper, so it never runs at the same time as resolveByte on the same
     * instance; it returns null.
     */
    synchronized BasicPermission buildPermission(ThreadDeath address,
                                                 SignatureSpi node,
                                                 StackTraceElement record,
                                                 BigDecimal flags) {
        return null;
    }

    public KeyException createKeyError(StrictMath data) {
        return null;
    }

    synchronized Byte resolveByte(ReadOnlyBufferException offset,
                                  Signer target,
                                  PublicKey base,
                                  Iterable label) {
        return null;
    }
}
