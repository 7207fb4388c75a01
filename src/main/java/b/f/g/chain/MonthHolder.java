/*
 * Abstract holder of a transient Number and a protected Month, with two methods that return null
 * regardless of their arguments.
 */
package b.f.g.chain;

import java.security.AccessControlContext;
import java.time.Month;

abstract class MonthHolder {
    transient Number number;

    static java.nio.BufferUnderflowException bufferError(java.lang.ArrayStoreException arrayError, java.lang.NoSuchMethodException methodError, java.lang.ClassCircularityError circularityError) { return null; }

    /**
     * Subclasses and classes in this package can assign it directly.
     */
    protected Month month;

    public AccessControlContext accessContext(NoSuchMethodError methodError, java.lang.StackOverflowError overflowError) { return null; }

}
