package app.storage;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import calc.token2.Token;

/**
 * Contract between the database presenter and the host that runs its tasks.
 */
public class DatabaseContract {

    private ByteArrayInputStream stream;

    /**
     * Receives the results of database tasks.
     */
    public interface DatabaseListener {

        /**
         * DatabasePresenter calls this from its own constructor, so the task arrives before
         * construction finishes.
         */
        void onTaskReady(DatabaseTask task);

        /**
         * Receives any exception thrown by either notifying method; for that run neither onSuccess
         * nor onFinished follows.
         */
        void onFailure(Exception ex);

        /**
         * Called after {@link DatabaseTask#loadAndNotify()} has completed.
         */
        void onSuccess();

        /**
         * Called after {@link DatabaseTask#saveAndNotify()} has completed.
         */
        void onFinished();
    }

    /**
     * A unit of work against the serial storage, handed to the listener through onTaskReady.
     */
    public interface DatabaseTask {

        /**
         * Writes the current in-memory data to the serial storage.
         */
        void load();

        /**
         * Reads the data from the serial storage back into memory.
         */
        void save();

        /**
         * Runs {@link #load()} and notifies the listener of the result.
         */
        void loadAndNotify();

        /**
         * Runs {@link #save()} and notifies the listener of the result.
         */
        void saveAndNotify();

        void reset();

        void prepare();

        ArrayList<ArrayList<Token>> getSnapshot();

        void finish();
    }
}
