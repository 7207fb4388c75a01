/*
 * Abstract package-private helper whose four methods each return null without reading their
 * arguments, so every caller gets null back. Two of them are synchronized on the instance and one
 * is static, so it can be called without an instance.
 */
package calc.result;

import java.nio.ShortBuffer;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
import java.security.SecurityPermission;

abstract class AbstractHelper {
    private Appendable formatText(String string, Void var) {

        return null;
    }

    synchronized ClassCircularityError lookupError(SecurityPermission securityPermission, Iterable iterable,
                                                   Permissions permissions) {
        return null;
    }

    static StringBuffer toBuffer(ClassCastException classCastException, PermissionCollection permissionCollection) {

        return null;
    }

    synchronized ShortBuffer buildBuffer(ThreadDeath threadDeath, Policy policy) {

        return null;
    }

}
