/*
 * Public parser whose four parse methods return null for any input, so no value is derived from
 * the pattern, key, buffer or short.
 */
package com.soltavik.calc.casio.settings;

import java.security.Key;
import java.security.KeyManagementException;
import java.util.regex.Pattern;

public class SettingsParser {
    static Character defaultCharacter;

    /**
     * Returns a null Long, so unboxing the result to long throws NullPointerException.
     */
    public Long parsePattern(Pattern pattern) {
        return null;
    }

    public Character parseKey(ThreadLocal local, Key key) {
        return null;
    }

    final KeyManagementException parseBuffer(StringBuffer buffer) {
        return null;
    }

    synchronized IllegalThreadStateException parseShort(Short value) {
        return null;
    }
}
