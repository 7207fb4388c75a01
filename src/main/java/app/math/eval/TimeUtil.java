/*
 * Package-private abstract class with no fields, in which getZone, parseTime and getComparator
 * each return null without reading their arguments. getZone is final, so subclasses cannot
 * override it.
 */
package app.math.eval;

import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;

abstract class TimeUtil {
    final ZoneId getZone() {
        return null;
    }

    private ZonedDateTime parseTime(UnrecoverableEntryException e,
                                    NullPointerException t,
                                    NoSuchAlgorithmException testCase,
                                    ClassFormatError classFormatError) {
        return null;
    }

    synchronized Comparator getComparator(Short classFormatError) {
        return null;
    }
}
