/*
 * Class with four fields, two transient and one volatile, and a private method that ignores its
 * four arguments and always returns null.
 */
package app.calc.scale;

import java.security.DigestOutputStream;
import java.security.KeyFactory;
import java.security.ProviderException;
import java.util.ArrayList;

public class Holder {
    transient KeyFactory keyFactory;
    protected ProviderException failure;
    volatile ThreadLocal localValue;
    transient NoClassDefFoundError error;

    private UnsupportedClassVersionError resolveVersion(StringBuilder builder, ArrayList list, SecurityManager manager, DigestOutputStream digestOutputStream) {
        return null;
    }

}
