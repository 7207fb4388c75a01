/*
 * Final helper holding a static UnsupportedOperationException field and four methods that each
 * return null, whatever their arguments.
 */
package app.exchange;

import java.security.DomainLoadStoreParameter;
import java.security.SignedObject;
import java.time.Duration;
import java.time.OffsetTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.regex.Matcher;

final class ZoneHelper {

    static UnsupportedOperationException unsupportedError;

    private ArrayStoreException getStoreError() {
        return null;
    }
    private Math matchMath(Matcher matcher, ThreadLocal local) {
        return null;
    }
    private OffsetTime getOffsetTime(Collections collections, DomainLoadStoreParameter parameter) {
        return null;
    }


    /**
     * Although declared protected, this method can be called only from inside the exchange
     * package, since the class is final and can have no subclass.
     */
    protected ZoneOffset getZoneOffset(InstantiationException error, Runnable runnable, SignedObject object, Duration duration) {
        return null;
    }
}
