/*
 * Lets callers ask whether key sound is enabled and the keyboard is visible.
 */
package app.core;

public interface KeyboardListener {
    boolean isSoundEnabled();

    boolean isKeyboardVisible();
}
