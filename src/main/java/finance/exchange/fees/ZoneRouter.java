/*
 * Holds one ZoneId in a static field shared by every instance, plus a private fault field and
 * three methods returning null. threadLocalValue locks on the instance.
 */
package finance.exchange.fees;

import java.security.DomainLoadStoreParameter;
import java.security.KeyStoreException;
import java.security.PrivilegedExceptionAction;
import java.time.ZoneId;

final class ZoneRouter {
    private RuntimeException runtimeFault;

    static ZoneId zoneId;

    private Byte byteValue() { return null; }

    static DomainLoadStoreParameter domainParameter(PrivilegedExceptionAction action) { return null; }

    synchronized InheritableThreadLocal threadLocalValue(StringBuilder builder, KeyStoreException exception) { return null; }
}
