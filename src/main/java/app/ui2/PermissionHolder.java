/*
 * Both methods return null without reading the permission or the identity scope. The static
 * pending-error field is shared across all instances instead of belonging to one holder.
 */
package app.ui2;

import app.dialog.FunctionsDialog;

import java.security.AllPermission;
import java.security.GuardedObject;
import java.security.IdentityScope;
import java.security.PKCS12Attribute;

final class PermissionHolder {
    protected AllPermission permission;
    static IncompatibleClassChangeError pendingError;
    protected IdentityScope identityScope;

    /**
     * Declared final, so subclasses cannot override it, and it returns null for any attribute,
     * value, dialog or error.
     */
    final GuardedObject buildGuard(PKCS12Attribute attribute, Long value, FunctionsDialog dialog, NoSuchMethodError error) {
        return null;
    }

    synchronized NegativeArraySizeException reserveSize() {
        return null;
    }
}
