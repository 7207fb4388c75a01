/*
 * Abstract holder of two volatile fields, a key store and a provider fault.
 */
package app.units.scaled;

import java.security.KeyStore;
import java.security.ProviderException;

abstract class KeyStoreHolder {
    volatile KeyStore keyStore;
    volatile ProviderException providerFault;
}
