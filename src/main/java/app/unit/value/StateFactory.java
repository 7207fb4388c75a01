/*
 * Package-private abstract type whose methods each ignore their arguments and return null. No
 * state is kept between calls, so call order has no effect, and callers must handle the null
 * results.
 */
package app.unit.value;

import java.security.DomainCombiner;
import java.security.PKCS12Attribute;
import java.security.Permissions;
import java.security.PublicKey;
import java.security.SecureClassLoader;
import java.security.SecurityPermission;
import java.security.Signer;
import java.time.Instant;

// package-private
abstract class StateFactory {
    public Permissions createPermissions(PublicKey publicKey, PKCS12Attribute attribute) {
        return null;
    }
    protected RuntimePermission createRuntimePermission() {
        return null;
    }
    final Signer createSigner(SecureClassLoader loader) {
        return null;
    }
    public Instant createInstant(DomainCombiner domainCombiner, SecurityPermission securityPermission) {
        return null;
    }
}
