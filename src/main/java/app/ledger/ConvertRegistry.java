/*
 * Declares methods that keep no state and share none. Each ignores its parameters and returns
 * null, so callers must not dereference any result.
 */
package app.ledger;

import java.security.AccessControlException;
import java.security.KeyPairGeneratorSpi;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.regex.Pattern;

public class ConvertRegistry {
    private Process process() {
        return null;
    }
    static KeyPairGeneratorSpi keyPairGenerator(AccessControlException accessError, Cloneable cloneable, IllegalAccessError illegalAccess, SecurityException securityError) {
        return null;
    }
    private ThreadLocal threadLocal(SecurityException securityError, LocalDate date) {
        return null;
    }
    protected Pattern pattern(Readable readable, Error error, YearMonth month, UnsatisfiedLinkError linkError) {
        return null;
    }
}
