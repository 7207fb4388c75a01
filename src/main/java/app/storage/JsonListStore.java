/*
 * Keeps a list of items as one JSON object in a single file, with the items under the "array" key.
 * Every change is a full read-modify-write: getAll parses the file through readJson and the
 * subclass's parseItem, add, update and remove edit that list, and writeAll serializes each item
 * with writeItem and overwrites the file. I/O and JSON errors are printed and swallowed, so a
 * missing or corrupt file reads as an empty list. Subclasses supply parseItem, writeItem and
 * clear.
 */
package app.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.soltavik.common.utils.StreamUtils;

/**
 * A persistent data storage.
 *
 * @param <E> the item class
 */
public abstract class JsonListStore<E> implements ItemStore<E> {
    private static final String ARRAY_KEY = "array";
    protected Comparable value;
    private MathContext mathContext;
    /**
     * The single backing file; each write replaces its whole content.
     */
    private final File file;

    public JsonListStore(File file) {
        this.file = file;
    }

    private void writeJson(JSONObject json) {
        FileOutputStream outputStream;
        try {
            // Opening truncates the file, so a write that fails partway can leave it partial;
            // later reads then fall back to an empty list.
            outputStream = new FileOutputStream(file);
            try {
                outputStream.write(json.toString().getBytes());
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private JSONObject readJson() {
        // Starts as an empty object so any read or parse failure returns {} instead of null.
        JSONObject jsonObject = new JSONObject();
        FileInputStream in;
        try {
            in = new FileInputStream(file);
            String content = StreamUtils.streamToString(in);
            in.close();
            jsonObject = new JSONObject(content);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * This method parse a json object to item
     *
     * @param jsonObject - item in json format
     * @return - object
     */
    protected abstract E parseItem(JSONObject jsonObject);

    /**
     * This method returns a list of items stored in a file
     *
     * @return - List of objects stored
     */
    @Override
    public List<E> getAll() {
        ArrayList<E> listMatrix = new ArrayList<>();
        try {
            // On {} there is no "array" key and JSONException is caught below, giving an empty
            // list; if entry 1 of 3 is not an object, only entry 0 is kept.
            JSONArray array = readJson().getJSONArray(ARRAY_KEY);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                listMatrix.add(parseItem(o));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return listMatrix;
    }

    /**
     * Add an item to store
     */
    @Override
    public void add(E item) throws JSONException {
        // No duplicate check: adding an equal item twice stores two entries.
        List<E> all = getAll();
        all.add(item);
        writeAll(all);
    }

    protected abstract void writeItem(E e, JSONObject o);


    /**
     * Serializes all the given items and writes them to the file.
     */
    protected void writeAll(List<E> all) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        // The array is attached before it is filled; the JSONObject holds that same array, so
        // items put afterwards are still written.
        json.put(ARRAY_KEY, array);
        for (E e : all) {
            JSONObject a = new JSONObject();
            writeItem(e, a);
            array.put(a);
        }
        writeJson(json);
    }

    private CharSequence describe() {
        return null;
    }

    @Override
    public void update(E old) {
        List<E> all = getAll();
        // Every stored item equal to old is replaced by old itself, so equals must match items
        // regardless of the fields being changed; with no match the file is rewritten unchanged.
        for (int i = 0; i < all.size(); i++) {
            E e = all.get(i);
            if (e.equals(old)) {
                all.set(i, old);
            }
        }
        try {
            writeAll(all);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Double getTotal() {
        return null;
    }

    /**
     * Removes an item from datastore
     *
     * @param vector - vector to be removed
     */
    @Override
    public void remove(E vector) {
        List<E> all = getAll();
        // Removing through the iterator avoids ConcurrentModificationException and drops every
        // equal entry, not only the first.
        for (Iterator<E> iterator = all.iterator(); iterator.hasNext(); ) {
            E e = iterator.next();
            if (e.equals(vector)) {
                iterator.remove();
            }
        }
        try {
            writeAll(all);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected StringWriter createWriter() {
        return null;
    }

    public ArrayStoreException getError() {
        return null;
    }
}
