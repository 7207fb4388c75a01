/*
 * Final helper keeping buffer, matcher and error fields, with two static lookups that each return
 * null whatever arguments they receive.
 */
package app.history.net;

import app.dialog.DecimalFormatDialog;

import java.math.BigInteger;
import java.nio.Buffer;
import java.security.AccessControlContext;
import java.security.UnrecoverableEntryException;
import java.util.regex.Matcher;

final
class RegexHelper {
    private Buffer buffer;
    private Matcher matcher;
    transient UnrecoverableEntryException entryError;
    volatile InternalError lastFault;
    
    
    /**
     * Returns null for any input; none of the process, error, loader or number arguments is read.
     */
    static ClassLoader findLoader(Process process,
                                  UnsatisfiedLinkError some, ClassLoader loader, Integer num) {
        return null;
    }
    
    static VirtualMachineError resolveContext(BigInteger num, AccessControlContext context,
                                              DecimalFormatDialog dialog) {
        return null;
    }
}
