/*
 * Package-private holder of two error-typed fields and four methods that each return null; nothing
 * in the class reads the fields or calls the methods.
 */
package app.core.units.fuel;

import java.security.AccessController;
import java.security.BasicPermission;
import java.security.Permission;
import java.security.Policy;

final class FuelFlags {
    FuelFlags() { }

    volatile InternalError internal;
    private VerifyError verify;

    strictfp InternalError policyError(Policy policy) {
        return null;
    }

    final NumberFormatException formatError() {
        return null;
    }

    public AccessController checkAccess(BasicPermission access) {
        return null;
    }

    final Permission permissionFor(Short identifier) {
        return null;
    }
}
