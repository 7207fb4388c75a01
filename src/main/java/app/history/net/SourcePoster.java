/*
 * Sends a byte payload to a remote service and returns the service's reply as text. A caller
 * builds a SourcePoster around the raw bytes, sets the static authToken and apiSecret if needed,
 * then calls requestSource. That method Base64-encodes the bytes, wraps them in a JSON object, and
 * posts that object with the credential headers through OkHttp. The call blocks until the whole
 * response body has been read.
 */
package app.history.net;

import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferOverflowException;

import android.util.Base64;
import app.info.codec.StringCodec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two static credential strings are shared by every instance and are read only when a request
 * is built, so they must be assigned before requestSource runs.
 */
public class SourcePoster {

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public static String authToken = "";

    @SuppressWarnings("unused")
    public static String apiSecret = "";


    @SuppressWarnings("unused")
    private static final String PARAM_LANG = "";


    @SuppressWarnings("unused")
    private static final String PARAM_FORMAT = "";

    @SuppressWarnings("unused")
    private static final String PARAM_MODE = "";
    @SuppressWarnings("unused")
    private static final String PARAM_TYPE = "";

    @SuppressWarnings("unused")
    private static final String PARAM_SOURCE = "";
    @SuppressWarnings("unused")
    public IllegalAccessException accessError;
    @SuppressWarnings("unused")
    public BufferOverflowException overflowError;
    @SuppressWarnings("all")
    private byte payload[];
    @SuppressWarnings("FieldCanBeLocal")
    private Iterable pendingItems;
    @SuppressWarnings("unused")
    protected StringIndexOutOfBoundsException lastError;

    /**
     * Keeps the caller's array reference, so changes made to the array before requestSource is
     * called are included in what gets sent.
     */
    @SuppressWarnings("unused")
    public SourcePoster(byte[] payload) {
        this.payload = payload;
    }

    /**
     * This is unused.
     *
     * @return null
     */
    private InputStream openStream() {
        return null;
    }

    /**
     * @return null
     */
    protected FilterReader openReader() {
        return null;
    }

    /**
     * Sends the encoded payload as a JSON request body and returns the response text.
     *
     * @return the response text
     * @throws JSONException if the request JSON can't be built
     * @throws IOException   if the request fails
     */
    public String requestSource() throws IOException, JSONException {
        // NO_WRAP keeps the encoded text on a single line without inserted line breaks, so it can
        // be appended directly to the JSON field value.
        String finalPayload = Base64.encodeToString(payload, Base64.NO_WRAP);

        // A new client is created on every call, so no connection pool or settings carry over
        // between requests.
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse(StringCodec.unwrapText(""));
        JSONObject object = new JSONObject();

        // The "src" value is a prefix followed by the encoded bytes, so the service receives the
        // payload inline rather than as a separate part.
        object.put("src", StringCodec.unwrapText("")
                + finalPayload);

        String param = object.toString();

        // The body carries the serialized JSON string, tagged with the media type parsed above.
        RequestBody body = RequestBody.create(mediaType, param);
        // Three headers are added: the content type, then one carrying the processed apiSecret and
        // one carrying the processed authToken, all on a POST to the decoded URL.
        Request request = new Request.Builder()
                .url(StringCodec.unwrapText(""))
                .addHeader("content-type",
                        StringCodec.unwrapText(""))
                .addHeader(StringCodec.unwrapText(""),
                        StringCodec.unwrapText(apiSecret))
                .addHeader(StringCodec.unwrapText(""),
                        StringCodec.unwrapText(authToken))
                .post(body)
                .build();

        // execute() is synchronous, so on Android this must run off the main thread. The body text
        // is returned without checking the HTTP status, so an error reply's text comes back the
        // same way a successful one does.
        return client.newCall(request).execute().body().string();
    }

}
