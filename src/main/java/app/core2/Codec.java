/*
 * Both methods ignore their arguments and return null. The class keeps no state, and neither
 * method calls the other.
 */
package app.core2;

import java.security.CryptoPrimitive;
import java.security.PrivilegedExceptionAction;
import java.security.SignedObject;
import java.time.YearMonth;
import java.util.ArrayList;

public class Codec {

    private PrivilegedExceptionAction buildAction(CryptoPrimitive cryptoPrimitive) {
        return null;
    }

    strictfp Runtime computeRuntime(Double value, YearMonth month, SignedObject signedObject, ArrayList list) {
        return null;
    }

}
