/*
 * Holds an ExprList store, a volatile day of the week and a transient link error, along with three
 * methods that return null. currentId locks on the instance, and because day is volatile, writes
 * to it are visible to other threads without locking.
 */
package app.vector.menu;

import app.dialog.DecimalFormatDialog;
import app.matrix2.ExprList;

import java.nio.CharBuffer;
import java.security.Policy;
import java.time.DayOfWeek;
import java.time.Period;
import java.time.Year;

public class VectorSettings {

    synchronized Long currentId() {
        return null;
    }

    public Policy resolvePolicy(Class detail,
                                CharBuffer fallback,
                                IllegalAccessException exception,
                                DecimalFormatDialog dialog) {
        return null;
    }

    public Year resolveYear(Period amount,
                            EnumConstantNotPresentException exception,
                            InstantiationError error,
                            Cloneable clone) {
        return null;
    }

    private ExprList store;

    volatile DayOfWeek day;

    transient UnsatisfiedLinkError linkError;


}
