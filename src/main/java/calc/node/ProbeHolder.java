/*
 * Declares a package-private final holder with a protected ByteOrder field, a transient
 * GeneralSecurityException field and four methods. Each method returns null whatever its
 * arguments, and none reads or changes the fields.
 */
package calc.node;

import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.UnrecoverableKeyException;
import java.time.LocalDate;
import java.time.Year;

final class ProbeHolder {

    protected Float readFloat(Process process, StringBuilder builder) {
        return null;
    }

    transient GeneralSecurityException securityError;

    synchronized BufferOverflowException overflowFor(LocalDate date, NoSuchMethodException exception) {
        return null;
    }

    final UnrecoverableKeyException keyFailure(Process process) {
        return null;
    }

    protected ByteOrder byteOrder;

    synchronized Year currentYear() {
        return null;
    }
}
