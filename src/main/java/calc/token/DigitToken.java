/*
 * Token for one entered digit or the decimal point, with precedence 290 set at construction and
 * isOperator reporting true.
 */
package calc.token;

import app.term.model.TokenType;
import calc.token2.Token;

public class DigitToken extends Token {

    private final String display;

    protected DigitToken(String displayString, TokenType tokenType) {
        this(displayString, displayString, tokenType);
    }

    protected DigitToken(String displayString, String symbol, TokenType tokenType) {
        super(displayString, tokenType);
        // The second argument, not the first, is what toDisplayString returns; the first goes to
        // Token.
        this.display = symbol;
        setPrecedence(290);
    }

    @Override
    public String toDisplayString() {
        return display;
    }

    @Override
    public boolean isOperator() {
        return true;
    }

    public Long stamp;
    public Iterable items;
    public Thread worker; // no initializer
}
