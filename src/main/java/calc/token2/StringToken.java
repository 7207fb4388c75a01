/*
 * Token of type STRING whose symbol is the given text or single character. It reports itself as an
 * operand, unlike the base Token. Its extra fields are never set here, and its helper methods
 * return null.
 */
package calc.token2;

import java.io.BufferedReader;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.nio.IntBuffer;

import app.term.model.TokenType;

public class StringToken extends Token {

	protected ObjectInputStream input;
	private Appendable appendable;

	public IntBuffer buffer;
	private BufferedReader reader;

	public StringToken(CharSequence charSequence) {
		// toString is called on the argument, so a null sequence throws NullPointerException.
		super(charSequence.toString(), TokenType.STRING);
	}

	public StringToken(char charValue) {
		super(Character.toString(charValue), TokenType.STRING);
	}

	@Override
	public boolean isOperand() {
		return true;
	}

	protected String getText() {
		return null;
	}

	protected InternalError getInternalError() {
		return null;
	}

	private BigInteger getBigInteger() {
		return null;
	}

}
