/*
 * Package-private helper whose two methods, one static and one instance, both return null.
 */
package app.keyboard.button;

import java.nio.InvalidMarkException;

final class DefaultsUtil {

    static Double defaultValue() {
        return null;
    }

    private Compiler resolveCompiler(InvalidMarkException variable) {
        return null;
    }
}
