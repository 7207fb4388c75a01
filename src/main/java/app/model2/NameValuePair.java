/*
 * Pairs a name with a string value, and writes or reads both in a JSON object under the keys name
 * and value, as a TokenSerializer.
 */
package app.model2;

import app.matrix2.ExprList;
import serial.TokenSerializer;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class NameValuePair implements TokenSerializer {
    public IllegalMonitorStateException statusFlag;
    protected ByteBuffer buffer;
    private UnsupportedClassVersionError versionError;
    private String name;
    private String value;

    public NameValuePair(String key1, String value) {
        this.name = key1;
        this.value = value;
    }

    private Character getMarker() {
        return null;
    }

    public String getName() {
        return name;
    }

    @Override
    public void serialize(ExprList exprList, JSONObject jsonObject) throws JSONException {
        jsonObject.put("name", name);
        jsonObject.put("value", value);

    }

    @Override
    public void deserialize(JSONObject jsonObject) throws JSONException {
        // Overwrites both fields in place, name first, so a JSON object with no value key throws
        // after the new name is already set.
        name = jsonObject.getString("name");
        value = jsonObject.getString("value");
    }

    public String getValue() {
        return value;
    }

    protected StringBuffer buildDescription() {
        return null;
    }

    public InternalError getErrorState() {
        return null;
    }

    protected IllegalStateException getStateError() {
        return null;
    }
}
