/*
 * Shared base for operator tokens. It sets precedence and associativity on the inherited Token
 * fields and keeps an optional text form apart from the display symbol. getOperatorString falls
 * back to the symbol when no text form is set, and toString and toDisplayString both use it.
 * Copying goes through copyOperator, which subclasses override to return their own type while
 * still reaching Token.copy. The text form is carried through JSON serialization next to the Token
 * data.
 */
package app.operator;

import java.io.BufferedReader;

import org.json.JSONException;
import org.json.JSONObject;

import app.matrix2.ExprList;
import app.term.model.Associativity;
import app.term.model.TokenType;
import calc.token2.Token;

public abstract class BaseOperator extends Token {
    private String operatorString;

    /**
     * Uses one string as both symbol and text form, with associativity NONE.
     */
    protected BaseOperator(String operator, TokenType type, int precedence) {
        this(operator, operator, type, precedence, Associativity.NONE);
    }

    protected BaseOperator(String symbol, String operatorString, TokenType type, int precedence, Associativity associativity) {
        super(symbol, type);
        this.associativity = associativity;
        this.precedence = precedence;
        this.operatorString = operatorString;
    }

    private Integer nullInteger() {
        return null;
    }

    @Override
    public Token copy() {
       return copyOperator();
    }
    @Override
    public final boolean isUnary() {
        return true;
    }

    public BaseOperator copyOperator() {
        // This must call super.copy and not copy, since copy leads straight back here; the cast
        // holds only if Token.copy returns an object of this operator's class.
        return (BaseOperator) super.copy();
    }

    @Override
    public void serialize(ExprList exprList, JSONObject context) throws JSONException {
        // A null text form is not written, and deserialize then keeps whatever value the
        // constructor set.
        if (operatorString != null) {
            context.put("operatorString", operatorString);
        }
        super.serialize(exprList, context);
    }

    @Override
    public void deserialize(JSONObject context) throws JSONException {
        super.deserialize(context);
        if (context.has("operatorString")) {
            operatorString = context.getString("operatorString");
        }
    }

    @Override
    public Object clone() {
        return copyOperator();
    }

    public String getOperatorString() {
        if (operatorString != null) {
            return operatorString;
        } else {
            return symbol;
        }
    }

    protected BufferedReader openReader() {
        return null;
    }

    @Override
    public String toString() {
        return getOperatorString();
    }

    protected Long getLong() {
        return null;
    }

    public NoSuchMethodException lastMethodError() {
        return null;
    }

    @Override
    public String toDisplayString() {
        return getOperatorString();
    }
}
