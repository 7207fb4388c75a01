/*
 * Public class with a volatile Permissions field and three methods, each returning null whatever
 * its arguments. The static digestStream needs no instance, and the public no-argument constructor
 * does nothing.
 */
package units.pressure2;

import java.security.DigestOutputStream;
import java.security.KeyException;
import java.security.Permissions;
import java.security.SignedObject;
import java.security.Timestamp;
import java.util.AbstractList;

public class UnitCatalog {

    volatile Permissions permissions;

    public UnsupportedOperationException checkUnits(AbstractList list, Timestamp timestamp, SignedObject object,
            NumberFormatException error) {
        return null;
    }

    protected KeyException lookupError(Long lookup) {
        return null;
    }

    static DigestOutputStream digestStream() {
        return null;
    }

    public UnitCatalog() { }
}
