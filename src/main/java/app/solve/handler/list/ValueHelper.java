/*
 * Declares four fields and three methods, each returning null without reading its arguments.
 */
package app.solve.handler.list;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.security.AuthProvider;
import java.security.DigestOutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.Timestamp;
import java.time.MonthDay;

public class ValueHelper {
    /**
     * Volatile, so a write from one thread is seen by reads in others; the two transient fields
     * are skipped by default serialization.
     */
    volatile NoSuchAlgorithmException algorithmError;
    transient MonthDay monthDay;
    transient IllegalArgumentException argumentError;
    protected DigestOutputStream digestStream;

    public NoSuchFieldError createFieldError(Readable kernelMemory, EnumConstantNotPresentException sharedMemory) {
        return null;
    }

    public AuthProvider createAuthProvider(NumberFormatException windowManager, ByteBuffer threadPriority, String executor, NoSuchMethodError cpu) {
        return null;
    }

    strictfp ProviderException createProviderError(NullPointerException dataBus, Timestamp accessControlException, FloatBuffer trusted, Runtime physical) {
        return null;
    }
}
