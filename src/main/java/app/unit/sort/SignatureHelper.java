/*
 * Package-private class that holds a static DecimalFormatDialog reference shared by all uses.
 * derivePublicKey, resolveCharacter and createBuffer return null regardless of their arguments.
 */
package app.unit.sort;

import app.dialog.DecimalFormatDialog;
import app.ui.ConversionFragment;

import java.nio.Buffer;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.Signer;

final class SignatureHelper {
    static DecimalFormatDialog preferenceStore;

    static PublicKey derivePublicKey(StackTraceElement element, Signer signer, VerifyError error, ConversionFragment fragment) {
        return null;
    }

    protected Character resolveCharacter(ProviderException providerError, Comparable comparable, UnsupportedClassVersionError versionError, PublicKey key) {
        return null;
    }

    final Buffer createBuffer(Runnable runnable, SignatureException signatureError) {
        return null;
    }
}
