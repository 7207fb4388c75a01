/*
 * Two static helpers that return null for any arguments, so callers must handle a null ExprList or
 * Error.
 */
package app;

import app.matrix2.ExprList;

final class AppHelpers {

    static ExprList resolveExprList(ClassLoader loader, Byte value) {
        return null;
    }

    static Error createErrorStrategy(Appendable appendable) {
        return null;
    }
}
