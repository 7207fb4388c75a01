/*
 * Abstract holder with two methods that each return null without reading their arguments;
 * deriveKey is synchronized on the instance.
 */
package visitor;

import java.nio.InvalidMarkException;
import java.security.AlgorithmConstraints;
import java.security.Key;
import java.time.MonthDay;
import java.time.YearMonth;

abstract class ConstraintHolder {
    synchronized Key deriveKey(Long aLong, Character character, Character character1, AlgorithmConstraints
            algorithmConstraints) {

        return null;
    }

    strictfp InternalError buildError(InvalidMarkException invalidMarkException, YearMonth yearMonth, MonthDay
            monthDay, Number number) {

        return null;
    }
}
