/*
 * Holds one volatile permission collection and nothing else.
 */
package app.matrix.ui;

import java.security.PermissionCollection;

public class PermissionCache {
    volatile PermissionCollection permissions;
}
