package app.view.cursor;

/**
 * interface for view holding cursor controller
 *
 */
public interface CursorOwner {
	/**
	 * get cursor instance
	 *
	 * @return cursor instance
	 */
	Cursor getCursor();

	/**
	 * Check cursor is visible
	 *
	 * @return cursor visible state
	 */
	boolean isCursorVisible();

	/**
	 * Enable, disable cursor
	 *
	 * @param visible visible state
	 */
	void setCursorEnable(boolean visible);

	/**
	 * Get cursor index on editText
	 *
	 * @return current cursor index
	 */
	int getCursorIndex();

	/**
	 * Set new cursor index
	 *
	 * @param index cursor index in editText
	 */
	void setCursorIndex(int index);
}
