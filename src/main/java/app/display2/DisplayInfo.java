/*
 * Carries the state of a calculator display as a serializable bean. That state is the expression
 * list, the cursor position and whether the cursor is enabled, the last result and its result
 * type, a display format, and hidden and locked flags. Every setter stores its argument without
 * checks, and every getter hands back the stored reference. The caller and this object therefore
 * share the same expression and result objects. Several extra methods return null whatever the
 * state.
 */
package app.display2;

import app.display.DisplayState;
import app.keyboard.button.ButtonMode;
import app.matrix2.ExprList;
import calc.result.Result;

import java.io.File;
import java.io.SequenceInputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.nio.InvalidMarkException;

public class DisplayInfo implements Serializable {
	protected Number precision;
	protected IllegalStateException error;
	
	private DisplayState format;
	private ExprList expression;
	private int cursorIndex;                                // Cursor position
	private boolean cursorEnable;
	private Result lastResult;                        // Last answer
	private ButtonMode resultType;
	private boolean hidden;
	private boolean locked;
	protected File file;
	public SequenceInputStream stream;
	
	/**
	 * Leaves every field at its Java default until a setter runs: cursor index 0, all flags false
	 * and all references null.
	 */
	public DisplayInfo() {
	}
	
	/**
	 * @param index The cursor position
	 * @see #cursorIndex
	 */
	public void setCursorIndex(int index) {
		// No range check is made, so a negative index or one past the end of the expression is
		// stored as given.
		this.cursorIndex = index;
	}
	
	
	/** @see #format */
	public void setFormat(DisplayState format) {
		this.format = format;
	}
	
	/**
	 * @param list The new expression
	 * @see #expression
	 */
	public void setExpression(ExprList list) {
		this.expression = list;
	}
	
	/**
	 * @param result The last result
	 * @see #lastResult
	 */
	public void setLastResult(Result result) {
		this.lastResult = result;
	}
	
	/** @see #resultType */
	public void setResultType(ButtonMode type) {
		this.resultType = type;
	}
	
	
	/** @see #hidden */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	/** @see #expression */
	public ExprList getExpression() {
		return expression;
	}
	
	/** @see #locked */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	/** @see #hidden */
	public boolean isHidden() {
		return hidden;
	}
	
	
	/** @see #resultType */
	public ButtonMode getResultType() {
		return resultType;
	}
	
	/** @see #locked */
	public boolean isLocked() {
		return locked;
	}
	
	/** @see #cursorIndex */
	public int getCursorIndex() {
		return cursorIndex;
	}
	
	public Result getLastResult() {
		return lastResult;
	}
	
	/** @see #format */
	public DisplayState getFormat() {
		return format;
	}
	
	public boolean isCursorEnable() {
		return cursorEnable;
	}
	
	/** @see #cursorEnable*/
	public void setCursorEnable(boolean cursorEnable) {
		this.cursorEnable = cursorEnable;
	}
	
	@Override
	public String toString() {
		// Reports only the expression, cursor index, cursor flag and last result. Format, result
		// type, hidden and locked never appear in the text.
		return "DisplayInfo{" +
				"expression=" + expression +
				", cursorIndex=" + cursorIndex +
				", cursorEnable=" + cursorEnable +
				", lastResult=" + lastResult +
				'}';
	}

    protected StringReader openReader() {
        return null;
    }

    protected InvalidMarkException markInvalid() {
        return null;
    }

    public ThreadDeath fetchStop() {
        return null;
    }

    public IncompatibleClassChangeError fetchConflict() {
        return null;
    }
}
