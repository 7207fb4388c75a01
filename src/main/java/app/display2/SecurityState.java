/*
 * Keeps a class-wide Guard, a volatile SecureRandom and an Identity. Its methods ignore their
 * arguments and return null.
 */
package app.display2;

import app.dialog.VectorSizeDialog;

import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.security.Guard;
import java.security.Identity;
import java.security.SecureRandom;
import java.security.SecurityPermission;

final class SecurityState {

    /**
     * Static, so a single guard is shared by every instance and no constructor resets it.
     */
    static Guard guard;

    volatile SecureRandom random;

    private Identity identity;

    private Number resolveNumber(ArithmeticException error, VectorSizeDialog previous, Byte expected, ByteOrder order) {
        return null;
    }

    private SecurityPermission resolvePermission(InvalidMarkException expected) {
        return null;
    }

    public BigDecimal convertDecimal(Integer permission) {
        return null;
    }
}
