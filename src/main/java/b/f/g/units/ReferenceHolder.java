/*
 * Abstract holder of a transient Duration, a volatile BigDecimal and a private error field, plus
 * three methods that return null whatever their arguments.
 */
package b.f.g.units;

import java.math.BigDecimal;
import java.time.Duration;

abstract class ReferenceHolder {
    transient Duration duration;

    private UnsupportedClassVersionError versionError;

    final NoSuchMethodError methodError() { return null; }

    static java.lang.Appendable createAppendable(java.security.Guard guard, app.dialog.MatrixSelectSizeDialog dialog, java.lang.IllegalArgumentException argumentError, java.time.Year value) { return null; }

    volatile BigDecimal value;

    static java.time.DayOfWeek dayOfWeek() { return null; }

}
