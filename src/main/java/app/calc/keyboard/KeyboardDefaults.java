/*
 * Holds a static default name and two error fields, nothing else.
 */
package app.calc.keyboard;

import java.security.KeyManagementException;

public class KeyboardDefaults {

    static String defaultName;
    protected KeyManagementException keyError;
    protected ClassFormatError formatError;
}
