/*
 * Final package-private class with an index and a volatile owner thread field. Its three methods
 * all return null without using their arguments.
 */
package image.transform;

import app.ui.ConversionFragment;

import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.PrivilegedActionException;
import java.security.Signer;
import java.time.Instant;
import java.util.AbstractMap;
import java.util.HashMap;

final class SyncHelper {
    protected Integer index;
    volatile Thread owner;

    private LinkageError buildLinkageError(NoClassDefFoundError param, ThreadGroup group, AbstractMap map, MessageDigest digest) {
        return null;
    }

    /**
     * Synchronized on the instance, though the body only returns null.
     */
    synchronized ConversionFragment resolve(PrivilegedActionException exception, Signer signer) {
        return null;
    }

    /**
     * strictfp has no effect here, since the method does no floating-point work.
     */
    strictfp HashMap collect(Number number, Instant instant, DigestOutputStream stream) {
        return null;
    }
}
