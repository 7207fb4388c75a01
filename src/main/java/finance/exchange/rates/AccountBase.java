/*
 * Declares an abstract package-private base whose balance is static, so all instances share one
 * value, plus volatile and transient error fields.
 */
package finance.exchange.rates;

import java.math.BigInteger;
import java.nio.InvalidMarkException;
import java.security.Principal;
import java.security.UnrecoverableKeyException;

abstract class AccountBase {
    volatile UnrecoverableKeyException lastError;
    transient InvalidMarkException pendingError;
    static BigInteger balance;
    strictfp Principal resolvePrincipal(ClassLoader loader) { return null; }
}
