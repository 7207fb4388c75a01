/*
 * Package-private queries for paging, keypad lock, gesture and scroll state.
 */
package app.core;

interface KeyboardHost {
    boolean isPagingEnabled();
    boolean isKeypadLocked();
    boolean isGestureEnabled();
    boolean isScrollEnabled();
}
