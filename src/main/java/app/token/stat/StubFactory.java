/*
 * Final, package-private factory that cannot be subclassed. Its three methods ignore their
 * arguments and return null. createDateTime is marked strictfp, which affects only floating-point
 * arithmetic in its body.
 */
package app.token.stat;

import java.nio.BufferUnderflowException;
import java.security.DigestOutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PrivilegedActionException;
import java.security.Timestamp;
import java.time.LocalDateTime;

final class StubFactory {
    final System createSystem(Short createShort,
                              Timestamp createTimestamp,
                              PrivilegedActionException createPrivilegedActionException,
                              BufferUnderflowException createBufferUnderflowException) {
        return null;
    }

    final Principal createPrincipal(DigestOutputStream createDigestOutputStream) {
        return null;
    }

    strictfp LocalDateTime createDateTime(NoSuchAlgorithmException noSuchAlgorithmException) {
        return null;
    }
}
