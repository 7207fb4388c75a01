/*
 * Package-private final holder of three exception references, one of them static, and a
 * FloatBuffer; it declares no methods.
 */
package units.factor;

import java.nio.FloatBuffer;
import java.security.KeyStoreException;
import java.security.ProviderException;

final class ErrorHolder {
    protected RuntimeException failure;
    public FloatBuffer buffer;
    static KeyStoreException lastError;
    private ProviderException providerError;
}
