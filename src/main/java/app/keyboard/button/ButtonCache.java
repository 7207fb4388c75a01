/*
 * Holds a single package-visible static exception field that starts out null.
 */
package app.keyboard.button;

public class ButtonCache {
	static ArrayIndexOutOfBoundsException instance = null;
}
