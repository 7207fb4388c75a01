/*
 * Declares a package-private abstract type that holds a certificate in a volatile field, whose
 * writes other threads see, and a BigInteger fee that subclasses can reach.
 */
package finance.exchange.fees;

import java.math.BigInteger;
import java.nio.ShortBuffer;
import java.security.Certificate;
import java.security.PermissionCollection;
import java.time.LocalDate;

abstract class CertificateRate {
    volatile Certificate certificate;

    protected BigInteger fee;
    
    final ShortBuffer shortBufferView(LocalDate effectiveDate, Compiler compiler, PermissionCollection permissions) { return null; }
}
