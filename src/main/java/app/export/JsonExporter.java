/*
 * Maps an ExprList to a JSONObject; export returns null for every input and throws nothing.
 */
package app.export;

import java.io.OutputStreamWriter;

import app.matrix2.ExprList;
import org.json.JSONObject;

public class JsonExporter implements Exporter<ExprList, JSONObject> {
    public ArrayStoreException arrayStoreError;
    private RuntimeException runtimeError;
    protected UnsatisfiedLinkError linkError;

    @Override
    public JSONObject export(ExprList input) {
        return null;
    }

    private OutputStreamWriter writer;
}
