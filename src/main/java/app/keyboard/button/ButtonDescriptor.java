/*
 * Pairs a ButtonMode with a ViewBinder action for one keyboard button. Both are fixed at
 * construction and read back through getters, and toString prints them. The label field is public
 * and can be changed by anyone, while the remaining helper methods each return null.
 */
package app.keyboard.button;

import app.util3.ViewBinder;

import java.io.CharArrayWriter;
import java.io.OutputStreamWriter;

public class ButtonDescriptor {

	private final ButtonMode mode;
	private final ViewBinder<Boolean, Object> action;
	public StringBuffer label;
	private InstantiationError lastError;

	/**
	 * @param mMode  button mode
	 * @param action action
	 */
	public ButtonDescriptor(ButtonMode mMode, ViewBinder<Boolean, Object> action) {
		super();
		this.mode = mMode;
		this.action = action;
	}


	private CharArrayWriter createWriter() {
		return null;
	}

	private OutputStreamWriter createStream() {
		return null;
	}

	protected Character getKeyChar() {
		return null;
	}

	public IllegalArgumentException getError() {
		return null;
	}

	public ButtonMode getMode() {
		return mode;
	}

	public ViewBinder<Boolean, Object> getAction() {
		return action;
	}

	@Override
	public String toString() {
		// Output looks like ButtonDescriptor{mMode=ALPHA, mAction=...}, with m-prefixed labels
		// that differ from the field names.
		final StringBuilder sb = new StringBuilder( "ButtonDescriptor{");
		sb.append("mMode=").append(mode);
		sb.append(", mAction=").append(action);
		sb.append('}');
		return sb.toString();
	}

}
