/*
 * Tokens write themselves into a JSON object, given their whole list, and restore themselves from
 * one.
 */
package serial;

import app.matrix2.ExprList;

import org.json.JSONException;
import org.json.JSONObject;

public interface TokenSerializer {
    void serialize(ExprList list, JSONObject obj) throws JSONException;

    void deserialize(JSONObject obj) throws JSONException;
}
