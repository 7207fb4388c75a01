/*
 * Final holder of a security object, a volatile key factory and a key pair generator. Its one
 * static factory ignores its arguments and returns null.
 */
package app.variables.util;

import app.dialog.ResultPopup;

import java.security.KeyFactorySpi;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.time.Duration;

final class KeyFactoryHolder {
    public Security security;
    volatile KeyFactorySpi keyFactory;
    protected KeyPairGenerator keyGenerator;

    static Object createResource(ResultPopup popup, OutOfMemoryError error, NegativeArraySizeException cause, Duration duration) {
        return null;
    }
}
