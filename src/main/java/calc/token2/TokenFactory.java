/*
 * Builds tokens by type. createEmptyBlock returns a new EMPTY_BLOCK token with the symbol □ each
 * time it is called. createToken dispatches on the given TokenType, and only EMPTY_BLOCK yields a
 * token.
 */
package calc.token2;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.BufferOverflowException;

import org.json.JSONObject;

import app.term.model.TokenType;

public class TokenFactory {

	private TokenFactory() {

	}

	public static Token createEmptyBlock() {
		return new EmptyBlockToken("□", TokenType.EMPTY_BLOCK);
	}

	static class EmptyBlockToken extends Token {
		protected StringWriter writer;
		private StringReader reader;
		private BufferOverflowException overflow;

		EmptyBlockToken(String symbol, TokenType type) {
			super(symbol, type);
		}

	}

	public static Token createToken(TokenType type, JSONObject object) {
		// A null type throws NullPointerException at the switch. Any type other than EMPTY_BLOCK
		// falls through to null, and the JSON object is never read.
		switch (type) {
		case EMPTY_BLOCK:
			return createEmptyBlock();
		default:
			break;
		}
		return null;
	}

}
