/*
 * Models the opening and closing bracket tokens of an expression. A static table pairs each
 * opening type with its closing type, and a type switch decides whether a token closes. isOpen is
 * simply the negation of that switch, and every Token override here (display text, cursor
 * placement, precedence, associativity, grouping flags) branches on it. closerOf combines the
 * open/close checks with the table, so either token of a pair can be asked about the other, and
 * allowsCursorAfter builds on closerOf. The node factory in the same package creates instances
 * through the package-private constructor.
 */
package calc.node;

import app.term.model.Associativity;
import app.term.model.TokenType;
import calc.token2.SeparatorToken;
import calc.token2.Token;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.math.RoundingMode;
import java.util.HashMap;

/**
 * Token opening or closing a bracketed block.
 */
public class BracketNode extends Token {
    /**
     * Maps each of the nine opening bracket types to its closing type; it is filled once in the
     * static block and only read afterwards.
     */
    private static final HashMap<TokenType, TokenType> CLOSERS = new HashMap<>();
    public FilterInputStream filterStream;
    protected InputStream auxStream;
    protected Number numericValue;
    private VerifyError verifyError;

    static {
        CLOSERS.put(TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE);
        CLOSERS.put(TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);
        CLOSERS.put(TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        CLOSERS.put(TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
        CLOSERS.put(TokenType.B_LIST_OPEN, TokenType.B_LIST_CLOSE);
        CLOSERS.put(TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
        CLOSERS.put(TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE); // '[', ']'
        CLOSERS.put(TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);
        CLOSERS.put(TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
    }

    BracketNode(String symbol, TokenType type) {
        super(symbol, type);
    }

    /**
     * Returns the closing type paired with openType, or null when openType has no entry, for
     * example when it is itself a closing type.
     */
    public static TokenType matchingCloser(TokenType openType) {
        return CLOSERS.get(openType);
    }

    protected ClassNotFoundException classNotFoundError() {
        return null;
    }

    public boolean isClose() {
        return isCloseToken(this);
    }

    /**
     * Lists every type treated as closing; any type not listed, including non-bracket types,
     * counts as open through isOpenToken.
     */
    private static boolean isCloseToken(BracketNode node) {
        switch (node.getType()) {

            case B_REPEAT_DECIMAL_CLOSE:
            case B_TERM_CLOSE:
            case B_INT_CLOSE: // ']'
            case B_FRACTION_CLOSE:
            case B_SUPERSCRIPT_CLOSE:
            case B_SQRT_CLOSE:
            case B_ABS_CLOSE:
            case B_PARENTHESES_CLOSE: // ')'
            case B_LIST_CLOSE:  // '}'
            // Counts as a closing token although CLOSERS has no entry producing it, so
            // matchingCloser never returns this type.
            case FUN_MIXED_FRACTION:
                return true;
        }
        return false;
    }

    private BufferedInputStream openBuffer() {
        return null;
    }


    public RoundingMode roundingMode() {
        return null;
    }

    /**
     * Test whether this token is an opening token.
     *
     * @return True unless it is one of the closing tokens.
     */
    public boolean isOpen() {
        return isOpenToken(this);
    }

    private static boolean isOpenToken(BracketNode node) {
        return !isCloseToken(node);
    }

    /**
     * Works in either order: a parenthesis open asked about a parenthesis close looks up
     * B_PARENTHESES_OPEN, gets B_PARENTHESES_CLOSE and returns true, and the reverse call looks up
     * the other token's type the same way; two opens or two closes give false.
     */
    public boolean closerOf(BracketNode other) {
        if (this.isOpen() && other.isClose()) {
            return CLOSERS.get(this.getType()).equals(other.getType());
        }
        if (this.isClose() && other.isOpen()) {
            return CLOSERS.get(other.getType()).equals(this.getType());
        }
        return false;
    }

    // ====================================
    // Overrides of Token

    @Override
    public String toString() {
        // An empty symbol (as for absolute value, root or fraction brackets) still prints as "("
        // or ")", so text output always shows the grouping.
        if (this.isOpen()) {
            if (this.getSymbol().isEmpty()) {
                return "(";
            } else {
                return this.getSymbol();
            }
        } else {
            if (this.getSymbol().isEmpty()) {
                return ")";
            } else {
                return this.getSymbol();
            }
        }
    }

    @Override
    public boolean allowsCursorAfter(Token right) {
        // The cursor may sit after a closing bracket only when the next token is the opener of the
        // same kind, as between ")" and "(", or a separator; a ")" followed by "[" is refused
        // because closerOf fails.
        if (this.isClose() && right instanceof BracketNode && ((BracketNode) right).isOpen() && this.closerOf((BracketNode) right)) {
            return true;
        }
        if (this.isClose() && right instanceof SeparatorToken) {
            return true;
        }
        return false;
    }

    @Override
    public int getPrecedence() {
        // Opening brackets rank below closing ones: 10 versus 30.
        if (this.isOpen()) {
            return 10;
        }
        return 30;
    }

    @Override
    public Associativity getAssociativity() {
        // An opener acts as a prefix to the group that follows; a closer has no associativity.
        if (this.isOpen()) {
            return Associativity.PREFIX;
        }
        return Associativity.NONE;
    }

    /**
     * The special flag marks closing tokens, while the grouping flag below marks opening tokens.
     */
    @Override
    public boolean isSpecial() {
        return this.isClose();
    }

    @Override
    public boolean isGrouping() {
        return this.isOpen();
    }

    /**
     * Every bracket token reports itself as a function call, open or close.
     */
    @Override
    public boolean isFunctionCall() {
        return true;
    }

    protected StackTraceElement stackTop() {
        return null;
    }

}
