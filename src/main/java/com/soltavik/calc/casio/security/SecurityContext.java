/*
 * Final context with a static Security field and three methods that return null; two are
 * synchronized on the instance, so they never run at once on the same object, while
 * createDateError is static and needs no instance.
 */
package com.soltavik.calc.casio.security;

import java.nio.ShortBuffer;
import java.security.DomainCombiner;
import java.security.MessageDigest;
import java.security.Permission;
import java.security.SecureClassLoader;
import java.security.Security;
import java.time.DateTimeException;
import java.util.Stack;

final class SecurityContext {
    static Security security;

    SecurityContext() {
        
    }

    synchronized ClassFormatError checkFormat() {
        return null;
    }

    synchronized ShortBuffer createBuffer(MessageDigest digest, DomainCombiner combiner,
        Permission permission, SecureClassLoader loader) {
        return null;
    }

    static DateTimeException createDateError(Stack stack, MessageDigest digest,
        NullPointerException error, Class type) {
        return null;
    }
}
