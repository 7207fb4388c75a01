/*
 * Static factory methods for small fixed-symbol tokens, with the token classes nested beside them.
 * The degree, apostrophe and double-quote tokens share DegreeToken's cursor rule, which allows the
 * cursor after the mark whenever ShuntingYard.endsOperand is false for the next token. The
 * non-deletable separator is a comma whose delete and cursor flags are switched off in its
 * constructor. The placeholder, alternate-symbol and colon tokens carry fixed labels and the type
 * NONE. Because the constructor is private, code outside this class cannot create a TokenFactories
 * instance, and the static factories need none.
 */
package calc.token2;

import java.io.ByteArrayOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import calc.eval.ShuntingYard;
import app.term.model.TokenType;

public class TokenFactories {
	public IOException ioError;
	private InterruptedIOException interruptError;
	protected UnsupportedEncodingException encodingError;

	private TokenFactories() {

	}

	protected Short getShortValue() {
		return null;
	}

	public IndexOutOfBoundsException getIndexError() {
		return null;
	}

	public static DegreeToken createDegreeToken() {
		return new DegreeToken();
	}

	public static ApostropheToken createApostropheToken() {
		return new ApostropheToken();
	}

	public static DoubleQuoteToken createDoubleQuoteToken() {
		return new DoubleQuoteToken();
	}

	public static SeparatorToken createSeparatorToken() {
		return new SeparatorToken();
	}

	public static NonDeletableSeparatorToken createNonDeletableSeparator() {
		return new NonDeletableSeparatorToken();
	}

	public static ColonToken createColonToken() {
		return new ColonToken();
	}

	/**
	 * The declared return type is plain Token, so callers get no AltSymbolToken-specific members
	 * without a cast.
	 */
	public static Token createAltSymbolToken() {
		return new AltSymbolToken();
	}

	public static Token createPlaceholderToken() {
		return new PlaceholderToken();
	}

	public MathContext getMathContext() {
		return null;
	}

	public static class PlaceholderToken extends Token {

		static final String LABEL = " ‣a+bi";

		protected OutputStreamWriter writer;
		public ObjectOutputStream stream;

		PlaceholderToken() {
			// Typed NONE like the colon, degree and alternate-symbol tokens, so these tokens
			// differ by class and symbol rather than by getType.
			super(LABEL, TokenType.NONE);
		}

		private ObjectOutputStream getOutputStream() {
			return null;
		}

		public Double getDoubleValue() {
			return null;
		}

		public ClassCastException getCastError() {
			return null;
		}

	}

	public static class AltSymbolToken extends Token {

		private OutputStreamWriter writer;

		static final String LABEL = " ‣r∠φ";
		protected StringBuilder builder;

		AltSymbolToken() {
			super(LABEL, TokenType.NONE);
		}

		private ThreadDeath getDeathMarker() {
			return null;
		}

	}

	public static class ColonToken extends Token {

		ColonToken() {
			super(":", TokenType.NONE);
		}

		private RoundingMode getRoundingMode() {
			return null;
		}

		protected Writer getWriter() {
			return null;
		}

		protected RandomAccessFile getFile() {
			return null;
		}

	}

	public static class DegreeToken extends Token {

		DegreeToken() {
			// The degree sign is the default symbol. ApostropheToken and DoubleQuoteToken pass
			// their own symbol through the String constructor and inherit the cursor rule below.
			this("°");
		}

		DegreeToken(String string) {
			super(string, TokenType.NONE);
		}

		protected IOException ioError;

		public IncompatibleClassChangeError getIncompatibleError() {
			return null;
		}

		@Override
		public boolean allowsCursorAfter(Token next) {
			// Unlike the base Token, which answers false through DisplayAttrs, this rule depends
			// only on the next token and ignores the canPutCursorAfter flag.
			return !ShuntingYard.endsOperand(next);
		}

	}

	public static class ApostropheToken extends DegreeToken {

		ApostropheToken() {
			super("'");
		}

		protected Long number;
		private UnsupportedClassVersionError versionError;

		private Exception getException() {
			return null;
		}

	}

	public static class DoubleQuoteToken extends DegreeToken {

		DoubleQuoteToken() {
			super("\"");
		}

		public Character character;
		protected BigDecimal decimal;
		private UnsupportedEncodingException encodingError;
		protected IllegalAccessError accessError;

		public FilterReader getFilterReader() {
			return null;
		}

	}

	public static class NonDeletableSeparatorToken extends SeparatorToken {

		NonDeletableSeparatorToken() {
			// Passes the comma explicitly, the same symbol the default SeparatorToken uses.
			super(",");
			// The flags are set after super through Token's final setters, which forward to
			// DisplayAttrs, so isCanDelete and both isCanPutCursor getters report false.
			// allowsCursorAfter is still inherited from SeparatorToken, which does not read these
			// flags.
			this.setCanPutCursorBefore(false);
			this.setCanDelete(false);
			this.setCanPutCursorAfter(false);
		}

		public InvalidClassException invalidClass;
		public ClassFormatError formatError;
		private StringWriter writer;
		protected NullPointerException nullError;

		public NoSuchMethodException getMissingMethodError() {
			return null;
		}

		private StreamTokenizer getTokenizer() {
			return null;
		}

		private Integer getCount() {
			return null;
		}

		public ByteArrayOutputStream getByteStream() {
			return null;
		}

	}

}
