/*
 * Public class with a raw Class field, a shared static StringBuffer and three methods that return
 * null without using their arguments.
 */
package com.soltavik.calc.casio.n.a;

import java.security.DomainCombiner;
import java.security.IdentityScope;
import java.security.Permission;

@SuppressWarnings("all")
public class CodecRegistry {

    public Class type;

    protected StackTraceElement lookupStackFrame(Permission permission, IdentityScope scope, DomainCombiner combiner) {
        return null;
    }

    final StringIndexOutOfBoundsException getIndexError() {
        return null;
    }

    strictfp Byte getByte() {
        return null;
    }

    /**
     * Static, so one buffer is shared by every instance.
     */
    static StringBuffer buffer;

}
