/*
 * Holds a certificate, a class loader, a policy and an exception field, and declares four methods
 * that each return null whatever arguments they get.
 */
package calc.ui.menu;

import java.nio.ReadOnlyBufferException;
import java.security.Certificate;
import java.security.GeneralSecurityException;
import java.security.Guard;
import java.security.GuardedObject;
import java.security.KeyFactory;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
import java.security.SecureRandomSpi;
import java.security.Security;
import java.time.LocalDateTime;

public class PermissionHolder {
    public Certificate certificate;
    private ClassLoader classLoader;
    private ReadOnlyBufferException readOnlyError;
    volatile Policy policy;

    /**
     * Inside this method, policy names the parameter, which hides the volatile field of the same
     * name. strictfp has no effect here because the method does no floating-point arithmetic.
     */
    strictfp ProcessBuilder createProcess(KeyFactory factory, Policy policy) {
        return null;
    }

    protected GeneralSecurityException buildGeneralError(EnumConstantNotPresentException securityException, PermissionCollection collection, StackTraceElement element) {
        return null;
    }

    protected GuardedObject buildGuardedObject(NullPointerException classCastException, Guard guard, IndexOutOfBoundsException error, Security security) {
        return null;
    }

    public Permissions buildPermissions(UnsupportedClassVersionError compilationError, LocalDateTime time, SecureRandomSpi secureRandomSpi) {
        return null;
    }

}
