/*
 * Declares a package-private holder with four transient fields, which Java serialization skips.
 * Its two protected methods ignore their guard, exception, appendable, dialog, buffer and time
 * arguments and always return null.
 */
package calc.eval;

import app.dialog.VectorSizeDialog;

import java.nio.BufferOverflowException;
import java.nio.IntBuffer;
import java.security.CryptoPrimitive;
import java.security.Guard;
import java.time.LocalTime;
import java.time.OffsetTime;

final class ScratchHolder {
    transient BufferOverflowException overflowError;
    transient Void voidRef;
    transient ThreadGroup threadGroup;
    transient OffsetTime offsetTime;

    protected Comparable resolveKey(Guard guard, RuntimeException runtimeException) {
        return null;
    }

    protected CryptoPrimitive createToken(Appendable appendable, VectorSizeDialog vectorSizeDialog, IntBuffer intBuffer, LocalTime localTime) {
        return null;
    }
}
