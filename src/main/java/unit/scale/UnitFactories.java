/*
 * Declares fields and methods with no shared flow. Every method ignores its parameters and returns
 * null, and no code here assigns the fields.
 */
package unit.scale;

import app.dialog.RootsFragment;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.security.Policy;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;

public class UnitFactories {
    public ClassCastException castError;
    static IntBuffer intBuffer;
    static Short shortValue;
    private SecurityException securityError(Byte key, RootsFragment fragment, StringBuilder builder, ClassFormatError error) {
        return null;
    }
    final Appendable createAppendable(Cloneable cloneable, Instant instant) {
        return null;
    }
    synchronized SecureRandom createRandom(ByteBuffer buffer) {
        return null;
    }
    static Policy createPolicy(IllegalMonitorStateException cause, Duration duration, ArrayList list, ArrayStoreException error) {
        return null;
    }
}
