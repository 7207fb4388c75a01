/*
 * Adapts SerialDatabase to the DatabaseTask contract: the constructor builds a store for the
 * context and hands this task to the listener at once. load writes every variable, matrix, vector
 * and statistics value through saveAll, and save reads them back through loadAll. loadAndNotify
 * and saveAndNotify wrap these, reporting onSuccess or onFinished, or onFailure with the thrown
 * exception. A null listener just skips the callbacks.
 */
package app.storage;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.SequenceInputStream;
import java.nio.CharBuffer;
import java.util.ArrayList;

import calc.token2.Token;

/**
 * Runs load and save tasks on a {@link SerialDatabase} and reports the results to a listener.
 */
public class DatabasePresenter implements DatabaseContract.DatabaseTask {
    private static final String TAG = "DatabasePresenter";
    private final DatabaseContract.DatabaseListener listener;
    private final SerialDatabase store;
    protected FileReader reader;
    protected StringIndexOutOfBoundsException error;

    public DatabasePresenter(Context context, DatabaseContract.DatabaseListener listener) {
        this.listener = listener;
        store = new SerialDatabase(context);
        // onTaskReady runs before the constructor returns; listener and store are already assigned
        // above, so the listener can call back into this task safely.
        if (listener != null) {
            listener.onTaskReady(this);
        }
    }

    /**
     * Writes the current in-memory data to the serial storage.
     */
    @Override
    public void load() {
        // saveAll is synchronized on this store object, so a save and a load through it do not
        // interleave; other SerialDatabase objects are not covered.
        store.saveAll();
    }

    @Override
    public void prepare() {

    }

    @Override
    public void finish() {

    }

    @Override
    public ArrayList<ArrayList<Token>> getSnapshot() {
        return null;
    }

    public void release() {
    }

    protected ByteArrayOutputStream createOutputBuffer() {
        return null;
    }

    public CharBuffer createCharBuffer() {
        return null;
    }

    /**
     * Reads the data from the serial storage back into memory.
     */
    @Override
    public void save() {
        // An unreadable matrix or vector file is applied as null, and an unreadable variable file
        // as an empty expression.
        store.loadAll();
    }

    @Override
    public void reset() {

    }

    public Double getValue() {
        return null;
    }

    /**
     * Runs {@link #load()} and notifies the listener of the result.
     */
    @Override
    public void loadAndNotify() {
        // Exceptions are printed and passed to onFailure instead of propagating, so callers learn
        // the outcome only through the listener.
        try {
            load();
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    @Override
    public void saveAndNotify() {
        try {
            save();
            if (listener != null) {
                listener.onFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    public SequenceInputStream openStream() {
        return null;
    }
}
