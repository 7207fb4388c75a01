/*
 * Builds operator tokens by token type. Only the dot-product type is recognised; parseOperator
 * returns null for every other type, and the other methods also return null.
 */
package app.token;

import calc.token2.Token;

import app.operator.BinaryOperator;
import app.term.model.Associativity;
import app.term.model.TokenType;

import java.io.FileNotFoundException;
import java.io.FilterReader;
import java.math.BigDecimal;

import org.json.JSONObject;

public class TokenFactory {
    public static BinaryOperator dotProductOperator() {
        // A new anonymous operator is created on every call. Its apply throws, so it cannot be
        // evaluated on plain BigDecimal operands.
        return new BinaryOperator("\u00B7", ".", TokenType.OPERATOR_DOT_PRODUCT, 130, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right) {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * create an operator from json object
     *
     * @param tokenType - type of token, see {@link TokenType}
     */
    public static Token parseOperator(TokenType tokenType, JSONObject jsonTokenClass) {
        BinaryOperator operator;
        // jsonTokenClass is not read. A caller passing any type other than OPERATOR_DOT_PRODUCT
        // gets null and must handle it.
        switch (tokenType) {
            case OPERATOR_DOT_PRODUCT:
                operator = dotProductOperator();
                break;

            default:
                operator = null;
                break;
        }
        return operator;
    }

    protected FilterReader reader() {
        return null;
    }

    public StringBuffer text() {
        return null;
    }

    public FileNotFoundException fileError() {
        return null;
    }
}
