package app.view.cursor;

import app.matrix2.ExprList;

/**
 * input display view
 */
public interface InputDisplay extends CursorOwner, ScrollAware, PageNavigator {

	void setMode(ExprList expressions);

	void reset();

	/**
	 * These share names with View's methods, so a View subclass satisfies them by inheritance.
	 */
	void requestLayout();

	void invalidate();

    /**
     * @param mTextSize - size
     * @see android.widget.TextView#setTextSize(float)
     */
    void setTextSize(float mTextSize);

	void hide();

	/** Prepares the cursor once the view is attached. */
	void setup();

	void updateCursor();

	boolean isCursorEnable();
}
