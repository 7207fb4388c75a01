/*
 * Declares a package-private abstract class with two synchronized methods, one static method and
 * one strictfp method. Each body returns null without reading its arguments, so callers receive
 * null from all four.
 */
package app.mode;

import app.ui.ConstantsFragment;

import java.nio.CharBuffer;
import java.security.AccessControlContext;
import java.security.AccessControlException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.PermissionCollection;
import java.util.HashMap;

abstract class ResultHelper {
    synchronized Comparable getSortKey() {
        return null;
    }
    synchronized CharBuffer buildBuffer(VerifyError verifyError, NoSuchFieldError fieldError, InvalidAlgorithmParameterException paramError, ConstantsFragment fragment) {
        return null;
    }
    static PermissionCollection createPermissions(Compiler compiler, MessageDigest messageDigest, AccessControlContext context, AccessControlException accessError) {
        return null;
    }
    strictfp HashMap getHashMap() {
        return null;
    }
}
