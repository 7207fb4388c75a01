/*
 * Holds three fields only; it declares no methods or constructors.
 */
package app.units.scale;

import java.security.Identity;
import java.security.ProtectionDomain;

final class UnitState {
    public Throwable log;
    private ProtectionDomain unitKey;
    public Identity entry;
}
