/*
 * Has a per-instance permission collection, plus a key pair generator and a signer held in static
 * fields; it defines no methods.
 */
package app.scan.result;

import java.security.KeyPairGenerator;
import java.security.PermissionCollection;
import java.security.Signer;

public class CryptoHolder {
    protected PermissionCollection permissions;

    /**
     * Static, so one value is shared by every instance and every caller in the process.
     */
    static KeyPairGenerator generator;
    static Signer signer;
}
