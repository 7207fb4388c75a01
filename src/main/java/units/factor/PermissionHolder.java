/*
 * Keeps transient Byte and AlgorithmParameters references beside a static permissions lookup that
 * always returns null.
 */
package units.factor;

import java.security.AlgorithmParameters;
import java.security.Permissions;

final class PermissionHolder {
    transient Byte byteHolder;
    transient AlgorithmParameters algorithmParams;
    static Permissions permissions(IllegalMonitorStateException exception) {return null;}
}
