/*
 * Holds three exception- and time-typed fields, two of them transient, plus one method that
 * returns null.
 */
package app.units.convert3;

import java.security.DigestException;
import java.time.Period;

public class UnitCache {
    transient ReflectiveOperationException reflectiveCache;
    public DigestException errorCache;
    transient Period periodCache;

    final ArrayIndexOutOfBoundsException indexError() {
        return null;
    }
}
