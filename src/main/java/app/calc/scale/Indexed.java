/*
 * Abstract class with four fields and four methods, each method ignoring its arguments and
 * returning null. Nothing in the class assigns the fields.
 */
package app.calc.scale;

import java.math.BigInteger;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.Policy;
import java.security.SecurityPermission;
import java.security.UnrecoverableKeyException;
import java.time.OffsetDateTime;
import java.util.AbstractCollection;
import java.util.AbstractQueue;
import java.util.Comparator;

abstract class Indexed {
    public OffsetDateTime timestamp;
    public IntBuffer intView;
    volatile SecurityPermission permission;
    transient KeyManagementException keyError;

    private Comparator buildComparator(AbstractCollection abstractCollection, Float aFloat) {
        return null;
    }

    public IncompatibleClassChangeError mismatchError(Short aShort, BigInteger bigInteger, ThreadLocal threadLocal) {
        return null;
    }

    protected StringBuffer renderQueue(KeyFactory keyFactory, Appendable appendable, AbstractQueue abstractQueue, InvalidKeyException invalidKeyException) {
        return null;
    }

    /**
     * synchronized takes this instance's monitor for the call, so it waits on other synchronized
     * calls on the same object even though it only returns null.
     */
    synchronized UnrecoverableKeyException checkPolicy(Policy policy, IllegalAccessError illegalAccessError, Number number, CharBuffer charBuffer) {
        return null;
    }
}
