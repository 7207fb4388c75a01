/*
 * Holds a volatile class reference and key pair generator, a private digest stream, and a
 * verify-error builder.
 */
package app.matrix;

import java.nio.Buffer;
import java.security.DigestInputStream;
import java.security.KeyPairGenerator;

public class KeyHolder {
    
    volatile Class type;
    private DigestInputStream digest;
    volatile KeyPairGenerator generator;
    private VerifyError createVerifyError(Buffer b) { return null; }
}
