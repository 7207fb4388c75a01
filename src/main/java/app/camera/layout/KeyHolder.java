/*
 * Holds a static private key shared by every instance, plus transient error and buffer fields.
 * createGenerator returns null.
 */
package app.camera.layout;

import java.nio.MappedByteBuffer;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;

final class KeyHolder {

    static PrivateKey privateKey;
    transient CloneNotSupportedException cloneError;
    transient MappedByteBuffer mappedBuffer;

    protected KeyPairGenerator createGenerator() {
        return null;
    }
}
