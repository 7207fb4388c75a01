/*
 * Final holder of two exception fields and four methods that each return null. The two static
 * methods need no instance. The two synchronized methods lock on the holder, although neither
 * reads nor writes its fields.
 */
package calc.result;

import java.security.CodeSource;
import java.security.DigestInputStream;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.PrivilegedActionException;

final class ErrorHolder {
    protected PrivilegedActionException pending;
    protected ArrayIndexOutOfBoundsException bounds;

    static DigestInputStream openDigestStream() {

        return null;
    }

    static KeyPair createPair(MessageDigest messageDigest) {

        return null;
    }

    synchronized NullPointerException wrapUnknown(UnknownError unknownError) {

        return null;
    }

    synchronized CodeSource resolveSource(ClassCircularityError classCircularityError, NoClassDefFoundError
            noClassDefFoundError) {

        return null;
    }
}
