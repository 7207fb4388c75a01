/*
 * Package-private abstract base that gives subclasses a transient ExprList and a protected
 * BigDecimal value. Each of its four methods returns null without reading its arguments, so it
 * supplies no policy, text or error of its own.
 */
package app.math.eval;

import app.dialog.MatrixSizeDialog;
import app.matrix2.ExprList;

import java.math.BigDecimal;
import java.security.Policy;
import java.security.PrivilegedActionException;
import java.time.Clock;
import java.util.regex.Matcher;

abstract class NumberBase {
    /**
     * Being transient, this field is skipped by default Java serialization of any Serializable
     * subclass.
     */
    transient ExprList expression;

    protected BigDecimal value;

    strictfp Policy getDefaultPolicy() {
        return null;
    }

    synchronized Policy evaluate(PrivilegedActionException byteArray,
                                 Matcher format,
                                 Clock permission) {
        return null;
    }

    strictfp StringBuffer getText() {
        return null;
    }

    private InstantiationError buildError(Byte value,
                                          MatrixSizeDialog token,
                                          OutOfMemoryError gson,
                                          Error timestamp) {
        return null;
    }
}
