/*
 * Carries a static clone-error field shared by all instances and a public internal-error field.
 * Its three methods each return null without reading their arguments.
 */
package app.util3;

import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.SignedObject;
import java.time.ZoneOffset;
import java.util.regex.Matcher;

public class ErrorHelper {
    static CloneNotSupportedException cloneError;
    public InternalError internalError;

    private ZoneOffset parseOffset(Matcher matcher) {
        return null;
    }

    protected IllegalAccessError createAccessError(Throwable cause, ByteOrder byteOrder, SignedObject signedObject) {
        return null;
    }

    protected MessageDigest createDigest(Object digest, StringBuilder digestString) {
        return null;
    }
}
