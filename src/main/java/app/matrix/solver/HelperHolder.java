/*
 * Holds three fields and declares no methods that read or set them.
 */
package app.matrix.solver;

import java.time.YearMonth;
import java.util.AbstractCollection;

final class HelperHolder {
    protected UnknownError unknownError;
    transient AbstractCollection collection;
    transient YearMonth yearMonth;
}
