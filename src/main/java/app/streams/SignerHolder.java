/*
 * Final holder of a private CodeSigner and a static VerifyError.
 */
package app.streams;

import java.security.CodeSigner;

final class SignerHolder {
    private CodeSigner signer;
    static VerifyError verifyError;
}
