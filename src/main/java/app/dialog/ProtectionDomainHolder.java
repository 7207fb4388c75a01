/*
 * Holds one volatile ProtectionDomain reference, readable and writable within this package.
 */
package app.dialog;

import java.security.ProtectionDomain;

final class ProtectionDomainHolder {
    volatile ProtectionDomain domain;
}
