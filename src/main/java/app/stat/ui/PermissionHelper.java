/*
 * A public class holding a transient Math field and a public RuntimePermission. Each of its two
 * methods, one private and one protected, returns null whatever its arguments.
 */
package app.stat.ui;

import app.dialog.DecimalFormatDialog;

import java.nio.IntBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.KeyFactorySpi;
import java.security.Permissions;
import java.time.OffsetDateTime;

public class PermissionHelper {
    transient Math math;
    public RuntimePermission permission;

    private Permissions buildPermissions(DecimalFormatDialog dialog, StringBuilder builder, DomainLoadStoreParameter parameter, IntBuffer buffer) {
        return null;
    }

    protected OffsetDateTime resolveTime(LinkageError error, KeyFactorySpi spi) {
        return null;
    }
}
