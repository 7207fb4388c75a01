/*
 * Abstract helper with a volatile process field and two final methods that each return null.
 */
package currency.model;

import java.security.AuthProvider;
import java.security.ProviderException;

abstract class CurrencyRecordHelper {
    volatile Process process;

    final AuthProvider createProvider() {
        return null;
    }

    final ProviderException wrapProviderException(ProviderException providerException) {
        return null;
    }
}
