/*
 * Postfix operator that carries a string value next to its operator string, with token type
 * OPERATOR_ENGINEER and precedence 180 fixed by the constructor. serialize and deserialize extend
 * the base JSON form with that value under the "value" key, so the two must keep using the same
 * key.
 */
package app.operator;

import app.matrix2.ExprList;
import app.term.model.TokenType;

import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.nio.BufferOverflowException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConstantOperator extends PostfixOperator {
    private String value;

    ConstantOperator(String operatorString, String value) {
        super(operatorString, TokenType.OPERATOR_ENGINEER, 180);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void serialize(ExprList list, JSONObject object) throws JSONException {
        super.serialize(list, object);
        object.put("value", value);
    }

    @Override
    public void deserialize(JSONObject object) throws JSONException {
        super.deserialize(object);
        // getString throws JSONException when "value" is absent, and by then the base fields have
        // already been read.
        value = object.getString("value");
    }

    protected LineNumberReader openReader2() {
        return null;
    }

    public IndexOutOfBoundsException indexError() {
        return null;
    }

    protected Cloneable tag;
    private OutputStreamWriter writer;
    protected ThreadDeath marker;
    private BufferOverflowException overflow;
}
