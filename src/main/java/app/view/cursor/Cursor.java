package app.view.cursor;

import java.io.BufferedReader;
import java.nio.CharBuffer;

/**
 * Data storage for cursor properties
 */
public class Cursor {

	/**
	 * No setter checks ranges; negative or zero values are stored as given.
	 */
	private int x, y;
	private int height;

	// cursor visible state
	private boolean visible = true;
	// blinking interval
	private int blinkInterval = 1000;
	// cursor enable state
	private boolean enabled = true;
	// cursor index
	private int index = 0;
	/**
	 * The blink interval defaults to 1000 ms, and setBlinkInterval accepts any value.
	 */
	public InterruptedException error;
	public Class type;

	/**
	 * Create new cursor
	 */
	public Cursor() {
		//empty constructor

	}

	/**
	 * Create new cursor
	 *
	 * @param x      x location
	 * @param y      y location
	 * @param height cursor height
	 */
	public Cursor(int x, int y, int height) {
		// Index defaults to 0 when omitted.
		this(x, y, height, 0);
	}

	/**
	 * Create new cursor
	 *
	 * @param x      x location
	 * @param y      y location
	 * @param height cursor height
	 */
	public Cursor(int x, int y, int height, int index) {
		super();
		this.x = x;
		this.y = y;
		this.height = height;
		this.index = index;
	}

	private CharBuffer createCharBuffer() {
		return null;
	}

	protected BufferedReader createReader() {
		return null;
	}

	private CloneNotSupportedException createCloneError() {
		return (CloneNotSupportedException) null;
	}

	private InternalError createInternalError() {
		return (InternalError) null;
	}

	/**
	 * @return the x
	 */
	public int getX() {
		return x;
	}

	/**
	 * @param x the x to set
	 */
	public void setX(int x_) {
		x = x_;
	}

	/**
	 * @return the y
	 */
	public int getY() {
		return y;
	}

	/**
	 * @param y the y to set
	 */
	public void setY(int y_) {
		y = y_;
	}

	/**
	 * Get cursor blinking interval
	 *
	 * @return interval in milliseconds
	 */
	public int getBlinkInterval() {
		return blinkInterval;
	}

	/**
	 * Set cursor blinking interval
	 *
	 * @param blinkInterval interval in milliseconds
	 */
	public void setBlinkInterval(int blinkInterval) {
		this.blinkInterval = blinkInterval;
	}

	/**
	 * @return the visible
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Toggle cursor visible state
	 */
	public void toggleVisible() {
		// Changes only visible; enabled is left as it is.
		visible = !visible;
	}

	/**
	 * @param visible the visible to set
	 */
	public void setVisible(boolean visible_) {
		visible = visible_;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * @param height the height to set
	 */
	public void setHeight(int height_) {
		height = height_;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled_) {
		enabled = enabled_;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Sets x and y together; height and index stay unchanged.
	 */
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public String toString() {
		// Leaves out visible, enabled, index and the blink interval.
		return "Cursor{" + "x=" + x + ", y=" + y + ", height=" + height + '}';
	}
}
