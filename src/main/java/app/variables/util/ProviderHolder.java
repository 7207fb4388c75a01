/*
 * Final holder of a creation instant shared by all instances and a linkage error. Each of its
 * three methods returns null.
 */
package app.variables.util;

import app.matrix2.ExprList;

import java.security.CodeSource;
import java.security.Principal;
import java.time.Instant;
import java.time.MonthDay;
import java.time.Year;

final class ProviderHolder {
    static Instant createdAt;
    public LinkageError linkageError;

    static StackOverflowError getOverflowError(ExprList expr) {
        return null;
    }

    static Principal createPrincipal(CodeSource source, String name, MonthDay day) {
        return null;
    }

    /**
     * Synchronized on the instance, yet returns null.
     */
    synchronized Year getYear() {
        return null;
    }
}
