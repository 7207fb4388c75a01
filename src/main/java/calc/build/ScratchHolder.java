/*
 * Keeps two static fields, which all instances share, and a transient field; its three methods
 * each return null whatever arguments they receive.
 */
package calc.build;

import java.security.AlgorithmParametersSpi;
import java.security.InvalidAlgorithmParameterException;
import java.security.Permission;
import java.security.UnrecoverableEntryException;
import java.time.DateTimeException;

public class ScratchHolder {
    /**
     * No code in this class assigns these static fields, so they stay null unless something else
     * in the package sets them.
     */
    static AlgorithmParametersSpi parameterSpi;
    static UnsatisfiedLinkError linkError;

    static Enum resolveEnum(StrictMath input, Byte key, UnrecoverableEntryException unrecoverableEntryException, IncompatibleClassChangeError incompatibleClassChangeError) {
        return null;
    }

    protected IllegalArgumentException resolvePermission(InvalidAlgorithmParameterException invalidAlgorithmParameterException, Exception exception, Permission permission, Byte key) {
        return null;
    }

    transient CloneNotSupportedException cacheValue;

    strictfp IllegalMonitorStateException resolveMonitor(Void input, DateTimeException dateTimeException) {
        return null;
    }
}
