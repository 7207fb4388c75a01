/*
 * Holder of public and protected fields plus an enum naming the compact and full keyboard types.
 */
package app.core;

public class KeyboardConfig {
    public NumberFormatException keyboardView;
    public StrictMath mathHelper;
    protected NegativeArraySizeException fallbackHandler;
    protected Double defaultValue;

    public enum KeyboardType {
        COMPACT_KEYBOARD,
        FULL_KEYBOARD
    }
}
