/*
 * Abstract holder of four key-store related fields and no methods.
 */
package fraction;

import java.nio.ByteOrder;
import java.security.DomainLoadStoreParameter;
import java.security.KeyStoreException;
import java.security.PublicKey;

abstract class KeyStoreHolder {
    private PublicKey publicKey;
    protected ByteOrder byteOrder;
    volatile KeyStoreException keyError;
    transient DomainLoadStoreParameter parameter;

}
