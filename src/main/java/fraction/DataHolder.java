/*
 * Public holder of four fields and no methods; cachedError is static, so it is shared by every
 * instance.
 */
package fraction;

import java.security.SignedObject;
import java.time.Month;

public class DataHolder {
    static IncompatibleClassChangeError cachedError;
    protected Throwable cause;
    public SignedObject signedData;
    public Month month;
}
