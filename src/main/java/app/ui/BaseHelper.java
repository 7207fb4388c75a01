/*
 * Abstract base whose four package-visible helpers each return null without reading their
 * arguments. The helpers differ only in their modifiers.
 */
package app.ui;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.security.CodeSource;
import java.security.DomainCombiner;
import java.security.UnrecoverableEntryException;

abstract class BaseHelper {

    synchronized ConstantsFragment resolveLocal(UnrecoverableEntryException error, ThreadLocal local) {
        return null;
    }

    /**
     * Final, so subclasses cannot change this null result. The other three helpers can be
     * overridden.
     */
    final ThreadLocal resolveBuffer(AbstractMethodError permission, CodeSource method, AutoCloseable buffer, ByteBuffer closeable) {
        return null;
    }

    strictfp ShortBuffer resolveView(BufferUnderflowException factor) {
        return null;
    }

    protected DomainCombiner resolveCombiner(Number guard, Byte marker) {
        return null;
    }
}
