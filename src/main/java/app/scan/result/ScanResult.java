/*
 * Wraps a JSONObject describing a scan and exposes typed getters over its keys. A missing or
 * wrongly typed key is logged as a stack trace and turned into null, or 0 for the confidence,
 * rather than thrown.
 */
package app.scan.result;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResult {
    private JSONObject json;
    public InterruptedException exception;
    private Exception failure;

    public ScanResult(JSONObject json) {
        this.json = json;
    }

    public String getLatex() {
        try {
            return json.getString("latex");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getError() {
        try {
            return json.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean hasErrorInfo() {
        // Only checks that the key exists; the value is not checked to be an object.
        return json.has("error_info");
    }

    public String getErrorInfo() {
        try {
            // Reads a string from the nested error_info object. It returns null if error_info is
            // missing, is not an object, or lacks that entry.
            return json.getJSONObject("error_info").getString("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected Short getCode() {
        return null;
    }

    /**
     * getDouble also accepts numeric strings; the double is narrowed to float, and a missing or
     * non-numeric value gives 0.
     */
    public float getLatexConfidence() {
        try {
            return (float) json.getDouble("latex_confidence");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public File getCacheFile() {
        return null;
    }

    @Override
    public String toString() {
        return "ScanResult{" +
                "result=" + json +
                '}';
    }
}
