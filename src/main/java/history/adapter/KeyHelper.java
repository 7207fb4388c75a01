/*
 * Final package-private class whose four methods take time, code-signing, key and exception
 * arguments without reading them and each return null, so callers of any of them receive null.
 */
package history.adapter;

import java.nio.ByteOrder;
import java.security.CodeSigner;
import java.security.DigestInputStream;
import java.security.IdentityScope;
import java.security.InvalidParameterException;
import java.security.Permission;
import java.security.PrivateKey;
import java.time.LocalDateTime;

final class KeyHelper {
    private IllegalAccessException timeFailure(LocalDateTime time) {
        return null;
    }

    protected DigestInputStream openDigest(CodeSigner signer, IdentityScope scope, AutoCloseable closeable) {
        return null;
    }

    public InvalidParameterException signatureError(IllegalThreadStateException exception) {
        return null;
    }

    public PrivateKey loadKey(Permission permission, ByteOrder order, IllegalArgumentException exception) {
        return null;
    }
}
