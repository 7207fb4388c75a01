/*
 * Serializes the ExprList given at construction into a JSON object, as an array stored under the
 * "expr" key, the format ExpressionParser reads back.
 */
package serial;

import app.matrix2.ExprList;
import calc.token2.Token;

import java.io.CharArrayReader;
import java.io.StreamTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ExpressionWriter implements Predicate<JSONObject> {
    static final String EXPR_KEY = "expr";
    protected Float scale;
    public Error writeError;
    public ClassNotFoundException writeFailure;
    protected StreamTokenizer reader;
    private final ExprList expression;

    ExpressionWriter(ExprList expression) {
        this.expression = expression;
    }

    public Process getProcess() {
        return null;
    }

    @Override
    public boolean test(JSONObject i) {
        JSONArray exprJsonArr = new JSONArray();
        try {
            // Each token fills its own object and receives the whole list; the array is put on the
            // target only after all tokens succeed, so a JSONException adds no expr entry and
            // returns false.
            for (Token token : expression) {
                JSONObject object = new JSONObject();
                token.serialize(expression, object);
                exprJsonArr.put(object);
            }
            i.put(EXPR_KEY, exprJsonArr);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    protected CharArrayReader getReader() {
        return null;
    }
}
