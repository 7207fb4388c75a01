/*
 * Token for the argument separator, a comma by default, typed TERM_SEPARATOR with precedence 20 in
 * every constructor path. It replaces the base cursor rule so that the cursor can follow a
 * separator. Its other helper methods return null.
 */
package calc.token2;

import java.io.FileDescriptor;
import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;

import app.term.model.TokenType;
import calc.node.BracketNode;

public class SeparatorToken extends Token {

	SeparatorToken() {
		this(",");
	}

	SeparatorToken(String symbol) {
		super(symbol, TokenType.TERM_SEPARATOR);
		// Set after super because the Token constructor leaves precedence at zero.
		precedence = 20;
	}

	protected ReadOnlyBufferException getReadOnlyError() {
		return null;
	}

	private FloatBuffer getFloatBuffer() {
		return null;
	}

	private FileDescriptor getFileDescriptor() {
		return null;
	}

	// The cursor may sit after a separator only before an open bracket or another separator
	@Override
	public boolean allowsCursorAfter(Token next) {
		// A null next fails both instanceof tests, so at the end of an expression the answer is
		// false.
		if (next instanceof BracketNode && ((BracketNode) next).isOpen()) {
			return true;
		}
		return next instanceof SeparatorToken;
	}
}
