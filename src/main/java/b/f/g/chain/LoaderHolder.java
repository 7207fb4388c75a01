/*
 * Holds a volatile raw AbstractList, a ProtectionDomain, a Timestamp and a final loader() that
 * returns null.
 */
package b.f.g.chain;

import java.util.AbstractList;

final class LoaderHolder {
    volatile AbstractList list;

    private java.security.ProtectionDomain domain;

    private java.security.Timestamp timestamp;

    final java.security.SecureClassLoader loader() { return null; }

}
