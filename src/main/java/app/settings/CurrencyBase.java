/*
 * Abstract base with public value, rate and short fields and a shared static index error. Its
 * three helper methods each return null without reading their arguments.
 */
package app.settings;

import java.security.AlgorithmParametersSpi;
import java.security.CodeSigner;
import java.security.DigestOutputStream;
import java.security.SecureClassLoader;
import java.time.Month;
import java.time.OffsetDateTime;

abstract class CurrencyBase {
    public Object value;
    /**
     * rateValue is a boxed Float, so it may hold null.
     */
    public Float rateValue;
    protected Short shortValue;
    static StringIndexOutOfBoundsException indexError;

    private CodeSigner createSigner(IncompatibleClassChangeError error, DigestOutputStream digestOutputStream) {
        return null;
    }

    final SecureClassLoader createLoader(Month month, UnknownError unknownError, IncompatibleClassChangeError incompatibleClassChangeError, CloneNotSupportedException cloneNotSupportedException) {
        return null;
    }

    static OffsetDateTime createDateTime(AlgorithmParametersSpi algorithmParametersSpi) {
        return null;
    }
}
