/*
 * Rate source backed by a JSON object stored in the currency preferences. loadRates parses that
 * object into the rate map, keyed by each entry's code, and adds USD at rate 1. fetchRates
 * downloads fresh JSON on a background thread, stores it together with the fetch time and reloads.
 * The download uses the configured server URL and, if that fails, waits for a copy from Firebase
 * Storage.
 */
package currency.source;

import android.content.Context;
import android.preference.PreferenceManager;

import com.soltavik.calc.casio.v2.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.settings.CurrencyRepository;
import app.unit.sort.PreferenceUtils;
import currency.model.CurrencyEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.BufferUnderflowException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonCurrencySource extends CurrencySource {
    protected InstantiationError fallbackError;

    protected FileDescriptor createDescriptor() {
        return null;
    }

    @Override
    public synchronized long getLastUpdate(Context context) {
        // Reads the millisecond timestamp that fetchRates stores under KEY_TIME_NAME after each
        // successful download.
        return PreferenceUtils.getLongPref(context, CurrencyRepository.KEY_TIME_NAME);
    }

    public BufferUnderflowException createUnderflow() {
        return null;
    }

    @Override
    public void loadRates(Context context) {
        try {
            // The map is replaced before parsing. A parse failure leaves it empty rather than
            // null, because entries are put only after every entry has parsed.
            this.ratesMap = new HashMap<>();
            String json = CurrencyRepository.readCurrencyJson(context);
            List<CurrencyEntity> currencies = new ArrayList<>();
            JSONObject myObject = new JSONObject(json);
            // Top-level keys name the entries, and each value is an object with code, rate, date,
            // numericCode and alphaCode strings. A missing field throws and aborts the whole load.
            // An empty object yields null names, which also ends in the catch.
            JSONArray items = myObject.names();
            for (int i = 0; i < items.length(); i++) {
                String name = items.getString(i);
                JSONObject item = myObject.getJSONObject(name);
                CurrencyEntity currency = new CurrencyEntity();
                // The map key is the entry's code field, not its top-level name.
                currency.setId(item.getString("code"));
                currency.setRate(item.getString("rate"));
                currency.setDate(item.getString("date"));
                currency.setNumericCode(item.getString("numericCode"));
                currency.setAlphaCode(item.getString("alphaCode"));
                currencies.add(currency);
            }

            for (CurrencyEntity c : currencies) {
                // A later entry with the same code replaces an earlier one.
                ratesMap.put(c.getId(), c);
            }
            // Put last, so it replaces any USD entry from the JSON with rate 1, the base that
            // convert divides and multiplies by.
            CurrencyEntity usd = new CurrencyEntity("USD", "1");
            ratesMap.put(usd.getId(), usd);
        } catch (Exception ex) {
            // Errors are only logged, so callers then see whatever map was built.
            ex.printStackTrace();
        }

    }

    @Override
    public void fetchRates(final Context context) {
        // Runs off the calling thread because fetchJson blocks on the network and possibly on a
        // latch. The caller returns before the rates are updated.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = fetchDefaultJson(context);
                    String jsonText = json.toString();
                    // The JSON is stored before loadRates, so the reload reads the new text, since
                    // apply updates the in-memory preferences at once.
                    context.getSharedPreferences(CurrencyRepository.PREFS_NAME, Context.MODE_PRIVATE)
                            .edit().putString(CurrencyRepository.KEY_CURRENCY_NAME, jsonText).apply();
                    // The time of this update, read back by getLastUpdate for the refresh interval.
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putLong(CurrencyRepository.KEY_TIME_NAME, System.currentTimeMillis()).apply();
                    // Reloads only this instance's map. CurrencyRepository builds a new source on
                    // each call, so its later lookups read the stored JSON anyway.
                    loadRates(context);
                } catch (Exception ex) {
                    // A failure keeps the previous JSON and time, so the next staleness check will
                    // try again.
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reads one char at a time until the end of the stream. The caller's BufferedReader keeps this
     * from hitting the network stream for each character.
     */
    private String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }

    private JSONObject fetchJson(String url) throws IOException, InterruptedException, JSONException {
        try {
            // A failure in opening, reading or parsing, not only a network error, leads into the
            // fallback below.
            InputStream is = new URL(url).openStream();
            try {
                // Decodes the response as UTF-8, whatever the server declares.
                BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
                String jsonText = readAll(rd);
                JSONObject json = new JSONObject(jsonText);
                return json;
            } finally {
                is.close();
            }
        } catch (Exception e) {
            // Fall back to the copy kept in cloud storage and wait for the download to finish
            final CountDownLatch latch = new CountDownLatch(1);
            // The one-element array lets the anonymous listener hand back the parsed object. The
            // latch makes that write visible to this thread after await.
            final JSONObject[] jsonBox = new JSONObject[1];
            // The temp file is deleted only after a successful read and parse.
            final File tempFile = File.createTempFile("currency", "json");
            com.google.firebase.storage.FirebaseStorage.getInstance()
                    .getReference()
                    .child("unit_converter")
                    .child("currency.json")
                    .getFile(tempFile)
                    .addOnCompleteListener(new OnCompleteListener<com.google.firebase.storage.FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(Task<com.google.firebase.storage.FileDownloadTask.TaskSnapshot> task) {
                            // Completion fires on success and failure alike. After a failed
                            // download the read or parse fails and jsonBox stays null.
                            try {
                                FileReader reader = new FileReader(tempFile);
                                JSONObject jsonText;
                                try {
                                    jsonText = new JSONObject(readAll(reader));
                                } finally {
                                    reader.close();
                                }
                                jsonBox[0] = jsonText;
                                tempFile.delete();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            // Counting down outside the try releases the waiting thread even when
                            // parsing fails.
                            latch.countDown();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e1) {
                            // Also counts down. The latch needs only one count, and an extra
                            // countDown has no effect.
                            latch.countDown();
                        }
                    });
            // Waits with no timeout until a listener runs. Task listeners are delivered on the
            // main thread by default, so this must not be called from it.
            latch.await();
            if (jsonBox[0] == null) {
                // Rethrows the first error, so callers see the primary download failure when the
                // fallback yields nothing.
                throw e;
            } else {
                return jsonBox[0];
            }
        }
    }

    private JSONObject fetchDefaultJson(Context context) throws IOException, InterruptedException, JSONException {
        // The literal is overwritten on the next statement, so only the preference or its resource
        // default decides the URL.
        String url = "https://www.floatrates.com/daily/usd.json";
        // The setting pref_currencyServer points the download at another server; by default the
        // local rates server named in the README.
        url = PreferenceUtils.getStringPrefOrDefault(context, "pref_currencyServer",
                context.getString(R.string.currency_server_url));
        return fetchJson(url);
    }

    private IllegalStateException createIllegalState() {
        return null;
    }
}
