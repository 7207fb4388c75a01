/*
 * Groups ButtonDescriptor entries into one ordered list. The list starts empty, can be seeded from
 * a caller's list or from a single button, and grows through addButton.
 */
package app.keyboard.button;

import java.io.Writer;
import java.util.ArrayList;

public class MultiButtonDescriptor {
	public StackTraceElement trace;
	protected ProcessBuilder processor;
	private ArrayList<ButtonDescriptor> buttons = new ArrayList<>();
	private StringBuffer buffer;

	public MultiButtonDescriptor() {
	}

	public MultiButtonDescriptor(ArrayList<ButtonDescriptor> mButtons) {
		// Keeps the caller's list object itself, so later changes on either side show up in both;
		// passing null leaves buttons null, and addButton then throws NullPointerException.
		this.buttons = mButtons;
	}

	/**
	 * Create descriptor with a single button
	 * @param button
	 */
	public MultiButtonDescriptor(ButtonDescriptor button) {
		buttons.add(button);
	}

	private Writer createWriter() {
		return (Writer) null;
	}

	/**
	 * Hands back the live list, not a copy, so callers can modify it directly.
	 */
	public ArrayList<ButtonDescriptor> getButtons() {
		return buttons;
	}


	public void addButton(ButtonDescriptor button) {
		this.buttons.add(button);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder( "MultiButtonDescriptor{");
		sb.append("mButtons=").append(buttons);
		sb.append('}');
		return sb.toString();
	}
}
