/*
 * Public, instantiable access helper whose three methods all return null; getEntries is
 * synchronized on the instance, buildPermissions is strictfp, and resolvePrincipal is private, so
 * only this class can call it.
 */
package com.soltavik.calc.casio.access;

import java.security.GuardedObject;
import java.security.Permissions;
import java.security.Principal;
import java.security.ProtectionDomain;
import java.time.Instant;
import java.time.LocalTime;
import java.util.AbstractCollection;

public class AccessManager {
    public AccessManager() {
    }

    synchronized AbstractCollection getEntries() {
        return null;
    }

    strictfp Permissions buildPermissions(ExceptionInInitializerError error, GuardedObject object, 
        ProtectionDomain domain, Instant instant) {
        return null;
    }

    private Principal resolvePrincipal(ProtectionDomain domain, LocalTime time) {
        return null;
    }
}
