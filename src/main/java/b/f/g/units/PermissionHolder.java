/*
 * Abstract holder of a public SecurityPermission and a private Long.
 */
package b.f.g.units;

abstract class PermissionHolder {
    public java.security.SecurityPermission permission;

    private Long number;

}
