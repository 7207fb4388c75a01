/*
 * Final holder of a buffer, a security error and a static crypto primitive.
 */
package app.calc.ui;

import java.security.CryptoPrimitive;

@SuppressWarnings("ALL")
final class ConstantHolder {
    protected StringBuffer buffer;
    private SecurityException securityError;
    static CryptoPrimitive cryptoPrimitive;

    ConstantHolder() {

    }
}
