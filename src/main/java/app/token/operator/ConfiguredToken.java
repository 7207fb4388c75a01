/*
 * Operator token built from an existing Token. It reuses that token's symbol as the operator
 * symbol and keeps the token itself, and it carries two expression lists that callers fill and
 * read through setters and getters.
 */
package app.token.operator;

import app.matrix2.ExprList;
import calc.token2.Token;

import java.io.IOException;

public class ConfiguredToken extends OperatorToken {

    private Token source;
    private ExprList first;
    private ExprList second;

    public IOException ioError;
    public Thread thread;
    protected StringBuffer buffer;
    protected IllegalAccessError accessError;

    /**
     * The symbol is read before the token is stored, so a null token throws a NullPointerException
     * here.
     */
    public ConfiguredToken(Token token) {
        super(token.getSymbol());
        source = token;
    }

    public ExprList getSecond() {
        return second;
    }

    public IllegalMonitorStateException monitorError() {
        return null;
    }

    public ExprList getFirst() {
        return first;
    }

    public void setFirst(ExprList first) {
        this.first = first;
    }

    public void setSecond(ExprList second) {
        this.second = second;
    }

    public void setSource(Token source) {
        this.source = source;
    }

    /**
     * Returns the source token: the constructor argument, or the last value passed to setSource.
     */
    public Token nullUnknownError() {
        return source;
    }
}
