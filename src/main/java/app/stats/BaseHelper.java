/*
 * Declares an abstract package-level type with a Long field, a volatile Appendable field and four
 * methods that each return null without reading their arguments or either field.
 */
package app.stats;

import java.nio.DoubleBuffer;
import java.security.KeyManagementException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.time.OffsetTime;
import java.util.AbstractList;
import java.util.Collections;

abstract class BaseHelper {

    private Long lastId;
    /**
     * Marked volatile, so a write from one thread is visible to reads in other threads.
     */
    volatile Appendable sink;

    public ClassFormatError describeFormat() {
        return null;
    }

    protected StrictMath resolveTime(Collections timeUtil, KeyManagementException recurring,
                                     NoSuchFieldException period, OffsetTime date) {
        return null;
    }

    static AbstractList createRecords() {
        return null;
    }

    static UnrecoverableEntryException buildError(ProcessBuilder statStr, SignatureException date,
                                                  DoubleBuffer isRunning) {
        return null;
    }
}
