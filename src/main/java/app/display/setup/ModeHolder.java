/*
 * Final package-private class with a static Month field and two public error fields; its three
 * methods, one of them strictfp, each return null for any arguments.
 */
package app.display.setup;

import java.security.DomainCombiner;
import java.security.PrivateKey;
import java.security.PrivilegedExceptionAction;
import java.security.Provider;
import java.time.Month;
import java.util.ArrayDeque;

final class ModeHolder {
    static Month month;
    public InternalError internalError;
    public InstantiationError instantError;

    private SecurityManager pollSecurity(ArrayDeque holder, PrivateKey key) {
        return null;
    }

    strictfp PrivilegedExceptionAction wrapAction(AutoCloseable closeable, Provider writer, Object pattern, DomainCombiner operation) {
        return null;
    }

    protected Month monthFor(Long timeout) {
        return null;
    }
}
