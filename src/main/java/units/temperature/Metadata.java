/*
 * A final package-private class with a Collections field and a volatile LocalDate, whose writes
 * other threads see. Its one method returns null.
 */
package units.temperature;

import java.nio.BufferOverflowException;
import java.security.AccessControlException;
import java.security.Permissions;
import java.time.LocalDate;
import java.util.Collections;
import java.util.regex.Matcher;

final class Metadata {
    protected Collections collections;
    volatile LocalDate date;

    protected Permissions permissionsFor(
            AccessControlException e,
            BufferOverflowException ignoredE,
            Matcher matcher
    ) { return null; };
}
