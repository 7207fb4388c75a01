/*
 * Final class with two methods that return null; neither reads state nor its argument.
 */
package app.units.scaled;

import java.security.SignedObject;
import java.security.UnrecoverableKeyException;

final class SignedObjectGuard {
    strictfp UnrecoverableKeyException unrecoverableKey() {
        return null;
    }

    static ClassFormatError verifyFormat(SignedObject object) {
        return null;
    }
}
