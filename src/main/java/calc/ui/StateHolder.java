/*
 * Holds four fields of library types and two methods that return null; bufferError is synchronized
 * on the instance.
 */
package calc.ui;

import java.nio.CharBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.DomainCombiner;
import java.security.PKCS12Attribute;
import java.security.SignatureSpi;
import java.security.Signer;
import java.time.MonthDay;
import java.util.AbstractList;

public class StateHolder {
    protected SignatureSpi signatureSpi;
    /**
     * Transient, so default Java serialization skips this field.
     */
    transient CharBuffer charBuffer;
    protected MonthDay monthDay;
    volatile PKCS12Attribute attribute;

    private Readable readerFor(DomainCombiner combiner) {
        return null;
    }

    synchronized ReadOnlyBufferException bufferError(Signer in, AbstractList list) {
        return null;
    }
}
