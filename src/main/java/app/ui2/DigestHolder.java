/*
 * Holds a threshold, a security permission and a key-error field, but none of the three methods
 * reads them. getDigest, wrapStream and formatAction each return null whatever arguments they get.
 * Any caller therefore receives no digest, stream or exception object from this class.
 */
package app.ui2;

import java.nio.BufferOverflowException;
import java.security.DigestOutputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.PermissionCollection;
import java.security.PrivilegedActionException;
import java.security.ProviderException;
import java.security.SecurityPermission;
import java.util.AbstractCollection;
import java.util.Locale;

public class DigestHolder {
    private Double threshold;
    private SecurityPermission securityPermission;

    /**
     * Returns null, so callers that call digest methods on the result fail unless they check for
     * null first.
     */
    public MessageDigest getDigest() {
        return null;
    }

    strictfp DigestOutputStream wrapStream(AbstractCollection collection, PermissionCollection permissions, BufferOverflowException exception) {
        return null;
    }

    private PrivilegedActionException formatAction(StackOverflowError error, String text, Locale locale, ProviderException exception) {
        return null;
    }

    private InvalidKeyException keyError;
}
