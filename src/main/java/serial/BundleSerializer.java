/*
 * Moves Serializable values through a Bundle by writing them to files in the app cache directory
 * and putting only the file path in the bundle. save writes the value through SerialDatabase into
 * a file named after the key and stores that path under the same key. load reads the path back,
 * deserializes the file and can delete it afterwards.
 */
package serial;

import android.content.Context;
import android.os.Bundle;

import app.storage.SerialDatabase;

import java.io.BufferedInputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.nio.InvalidMarkException;

public class BundleSerializer {
    private static final String TAG_KEY = "BundleSerial";
    protected OutputStream output;
    protected String name;
    private BufferedInputStream input;
    private final File cacheDir;

    public BundleSerializer(Context context) {
        cacheDir = context.getCacheDir();
    }

    public CharArrayWriter createWriter() {
        return null;
    }

    public <T> T load(Bundle bundle, String key, Class<T> type, boolean removeAfterDeserialize) {
        try {
            String path = bundle.getString(key);
            // A missing key returns null, as does any exception below.
            if (path == null) {
                return null;
            }
            SerialDatabase database = new SerialDatabase(null);
            File file = new File(path);
            Object result = database.readFile(file, type);
            if (removeAfterDeserialize) {
                file.delete();
            }
            // The cast is unchecked, so a type mismatch surfaces only where the caller uses the
            // value.
            return (T) result;
        } catch (Exception ignored) {
            return null;
        }
    }

    public void save(Bundle bundle, String key, Serializable serializable) {
        File file = new File(cacheDir, key);
        SerialDatabase database = new SerialDatabase(null);
        database.writeFile(file, serializable);
        bundle.putString(key, file.getPath());
    }

    protected InvalidMarkException getMarkError() {
        return null;
    }

    public Integer getVersion() {
        return null;
    }

    protected PrintWriter getPrinter() {
        return null;
    }
}
