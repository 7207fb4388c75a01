package app.keyboard.button;

/**
 * Modes a button descriptor can be tied to; reordering constants changes their ordinals.
 */
public enum ButtonMode {
	/**
	 * Normal mode
	 */
	NORMAL,
	/**
	 * alpha mode
	 */
	ALPHA,
	/**
	 * Shift mode
	 */
	SHIFT,
	/**
	 * Complex mode
	 */
	COMPLEX,
	/**
	 * Base mode
	 */
	BASE,
	/**
	 * Matrix mode
	 */
	MATRIX,
	/**
	 * Vector mode
	 */
	VECTOR,
	/**
	 * Statistic mode
	 */
	STAT,
	/**
	 * Store mode
	 */
	STORE
}
