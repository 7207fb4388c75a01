/*
 * Carries a count and a creation time as mutable public fields. readText and checkAccess ignore
 * their arguments and return null, so the two fields are its only data.
 */
package app.math.eval;

import java.math.BigInteger;
import java.security.Permission;
import java.time.ZonedDateTime;
import java.util.regex.Matcher;

public class TimedValue {
    protected StringBuffer readText(Readable readable) {
        return null;
    }

    strictfp Permission checkAccess(Matcher r,
                                    AutoCloseable matcher,
                                    BigInteger gson,
                                    Permission
                                            key) {
        return null;
    }

    public Long count;
    public ZonedDateTime createdAt;
}
