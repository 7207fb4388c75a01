/*
 * Abstract registry holding a volatile exception action, two transient fields for an action and a
 * guard, and a raw HashMap; its synchronized permissions getter and its two protected methods all
 * return null.
 */
package com.soltavik.calc.casio.security;

import java.security.Guard;
import java.security.PermissionCollection;
import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.time.LocalDateTime;
import java.util.HashMap;

abstract class SecurityRegistry {
    volatile PrivilegedExceptionAction exceptionAction;
    transient PrivilegedAction action;
    transient Guard guard;
    protected HashMap map;

    SecurityRegistry() {
        
    }

    synchronized PermissionCollection getPermissions() {
        return null;
    }

    protected Object resolve(LocalDateTime time, SecurityException error,
        Character character, Iterable iterable) {
        return null;
    }

    protected UnsupportedOperationException describeFailure(StringIndexOutOfBoundsException error) {
        return null;
    }
}
