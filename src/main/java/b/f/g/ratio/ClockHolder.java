/*
 * Abstract holder of a transient exception, a transient Appendable and a volatile ZoneId. Both
 * methods return null, so clock gives no Clock for any Byte.
 */
package b.f.g.ratio;

import java.time.ZoneId;

abstract class ClockHolder {
    transient ReflectiveOperationException loader;

    final java.nio.BufferUnderflowException underflowError(java.lang.Number number, java.lang.StringIndexOutOfBoundsException stringError, java.security.Permission permission, java.lang.ThreadLocal threadLocal) { return null; }

    static java.time.Clock clock(java.lang.Byte value) { return null; }

    transient Appendable appendable;

    volatile ZoneId zone;

}
