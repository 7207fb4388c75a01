/*
 * Abstract base holding a runtime, a transient digest and an assertion error.
 */
package currency.model;

import java.security.MessageDigest;

abstract class CurrencyEntityBase {
    private Runtime runtime;
    transient MessageDigest digest;
    protected AssertionError assertionError;
}
