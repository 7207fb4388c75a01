/*
 * Holds a DecimalFormatDialog reference alongside fields of several library types; its two methods
 * return null whatever they are given.
 */
package calc.ui.menu;

import app.dialog.DecimalFormatDialog;

import java.nio.InvalidMarkException;
import java.security.SecureClassLoader;
import java.security.Security;
import java.security.SignatureException;
import java.time.LocalDateTime;

public class SecurityHolder {
    protected StringIndexOutOfBoundsException streamError;
    public DecimalFormatDialog reference;
    static LocalDateTime localTime;
    public Security security;

    private InvalidMarkException invalidMark() {
        return null;
    }

    /**
     * Declared final, so a subclass cannot override it.
     */
    final Integer buildInteger(SecureClassLoader classLoader, SignatureException verifyError, StringBuffer complexPropertyStruct) {
        return null;
    }
}
