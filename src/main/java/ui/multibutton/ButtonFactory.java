/*
 * Declares three methods, two private and one final, that each return null and read none of their
 * arguments.
 */
package ui.multibutton;

import app.matrix2.ExprList;

import java.nio.InvalidMarkException;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.ZonedDateTime;

public class ButtonFactory {
    private Thread createWorker(Class type, ZonedDateTime zonedDateTime, KeyPairGenerator keyPairGenerator) {
        return null;
    }

    private SecureRandom createRandom(Double aDouble, ExprList matrix) {
        return null;
    }

    final InvalidMarkException createMarkError() {
        return null;
    }
}
