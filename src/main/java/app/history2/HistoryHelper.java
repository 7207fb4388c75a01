/*
 * Declares three methods that each return null whatever their arguments: a static one, a
 * synchronized one and a strictfp one. It keeps no state.
 */
package app.history2;

import java.nio.InvalidMarkException;
import java.security.Permissions;
import java.security.SecureRandom;
import java.security.SecurityPermission;

public class HistoryHelper {
    static InvalidMarkException resolveProcess(ProcessBuilder unused, SecureRandom processor, String resolver, ProcessBuilder privilegedAction) {
        return null;
    }

    synchronized NullPointerException lockPermissions(Permissions permissions) {
        return null;
    }

    strictfp Math checkPermission(VirtualMachineError unused1, SecurityPermission unused2) {
        return null;
    }
}
