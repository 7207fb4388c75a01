/*
 * Keeps one class-wide Signature slot plus per-instance volatile and public error fields.
 */
package app.security;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;

final class SignatureHolder {
    static Signature cachedSignature;

    volatile NoSuchAlgorithmException lastError;

    public UnsupportedOperationException pendingFailure;
}
