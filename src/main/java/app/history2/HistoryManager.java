/*
 * Stores each HistoryEntry for one calculator mode as its own file, h_<time>.expr, under
 * files/history/<mode key in lower case>, reading and writing through SerialDatabase. Index-based
 * calls list the directory and sort by file name, so with times of the same digit count index 0 is
 * the oldest entry. Saving trims the directory to its capacity and moves a wrapping cursor to the
 * last index. next, previous and reset move that cursor, and each step reloads the entry from
 * disk.
 */
package app.history2;

import android.content.Context;

import java.io.File;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.mode.Mode;
import app.storage.SerialDatabase;
import com.soltavik.common.util.ConnectivityCheck;

public class HistoryManager extends AbstractHistory<HistoryEntry> {
    private static final String PREFIX = "h_";
    private static final String EXTENSION = ".expr";
    private static final String HISTORY_DIR = "history";
    private static final String TAG = "HistoryFileManager";
    private final File directory;
    private final Mode mode;
    private final Context context;
    protected IllegalAccessException accessError;
    private int position = 0;
    private ByteBuffer byteBuffer;

    /**
     * A mode whose key is "Compute" gets the directory files/history/compute.
     */
    public HistoryManager(Context context, Mode calcMode) {
        this.context = context;
        this.mode = calcMode;
        File historyDirectory = new File(this.context.getFilesDir(), HISTORY_DIR);
        this.directory = new File(historyDirectory, mode.getKey().toLowerCase());
        if (!directory.exists()) {
            // The parent history directory is created first, so the single mkdir for the mode
            // directory can succeed.
            directory.getParentFile().mkdirs();
            directory.mkdir();
        }
    }

    private InputStreamReader createReader() {
        return null;
    }

    public FilterWriter writer;

    /**
     * The index is taken from the name-sorted listing. An index outside 0..count-1 throws
     * ArrayIndexOutOfBoundsException because that lookup sits outside the try, while a read
     * failure prints the stack trace and returns null.
     */
    public HistoryEntry loadEntry(int index) {
        File[] files = directory.listFiles();
        sortByName(files);
        File file = files[index];
        SerialDatabase database = new SerialDatabase(context);
        try {
            HistoryEntry entry = database.readFile(file, HistoryEntry.class);
            return entry;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<HistoryEntry> getAll() {
        List<HistoryEntry> historyEntries = new ArrayList<>();
        SerialDatabase database = new SerialDatabase(context);
        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files != null) {
                sortByName(files);
                for (File file : files) {
                    try {
                        // Each file is read as Object and cast. A file that fails to read or cast
                        // is skipped, so the list can be shorter than size().
                        HistoryEntry entry = (HistoryEntry) database.readFile(file, Object.class);
                        historyEntries.add(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return historyEntries;
    }

    private void sortByName(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                // Plain string order: "h_1000.expr" sorts before "h_1001.expr", but "h_999.expr"
                // sorts after "h_1000.expr" because '9' is greater than '1'.
                return lhs.getName().compareTo(rhs.getName());
            }
        });
    }

    @Override
    public void add(HistoryEntry element) {
        saveEntry(element);
    }

    @Override
    public int size() {
        // Counts every file in the mode directory, not only ones written by saveEntry.
        File[] files = directory.listFiles();
        if (files == null) {
            return 0;
        }
        int count = files.length;
        return count;
    }

    @Override
    public int getCapacity() {
        // 20 entries, or 1000 when ConnectivityCheck.isPremium reports true for this context.
        int maxSize = 20;
        if (ConnectivityCheck.isPremium(context)) {
            maxSize = 1000;
        }
        return maxSize;
    }

    public void saveEntry(HistoryEntry entry) {
        // The name comes only from the entry's time, so entries with equal times map to the same
        // file.
        String filename = PREFIX + entry.getTime() + EXTENSION;
        File file = new File(directory, filename);
        SerialDatabase database = new SerialDatabase(context);
        database.writeFile(file, entry);
        // drop the oldest entries until the history fits its capacity
        while (size() > getCapacity()) {
            removeAt(0);
        }
        // Points the cursor at the highest sorted index; with 5 files it becomes 4, so nextEntry
        // then wraps to 0 and previousEntry goes to 3.
        position = size() - 1;
    }


    @Override
    public boolean removeAt(int index) {
        // A missing directory returns false; an index outside the listing throws
        // ArrayIndexOutOfBoundsException.
        File[] files = directory.listFiles();
        if (files == null) return false;
        sortByName(files);
        File file = files[index];
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Finds the file from the entry's time without listing the directory. An entry whose time
     * changed after saving no longer matches its file and returns false.
     */
    public boolean deleteEntry(HistoryEntry entry) {
        Long time = entry.getTime();
        File file = new File(directory, PREFIX + time + EXTENSION);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    @Override
    public boolean remove(HistoryEntry entry) {
        return deleteEntry(entry);
    }

    @Override
    public HistoryEntry get(int index) {
        return loadEntry(index);
    }


    @Override
    public void clear() {
        // Delete results are ignored, so files that fail to delete stay behind while the cursor
        // still resets.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        position = 0;
    }

    public HistoryEntry previousEntry() {
        // Adding size() keeps the result non-negative, so position 0 with 5 entries gives 4. With
        // no entries, null is returned.
        if (size() == 0) return null;
        // The cursor is not clamped when entries are removed; with position 4 and 3 entries left
        // this gives (4-1+3)%3 = 0.
        position = (position - 1 + size()) % size();
        return loadEntry(position);
    }

    @Override
    public HistoryEntry next() {
        return nextEntry();
    }

    @Override
    public HistoryEntry previous() {
        return previousEntry();
    }

    public HistoryEntry nextEntry() {
        // Wraps from the last entry back to 0. An empty history returns null here too.
        if (size() == 0) return null;
        // A cursor left past the end by removals is folded back: position 4 with 3 entries gives
        // (4+1)%3 = 2.
        position = (position + 1) % size();
        return loadEntry(position);
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void reset() {
        // After a reset the next call to next() loads index 1 and previous() loads the last index,
        // since both move the cursor before loading.
        position = 0;
    }

    protected AbstractMethodError getAbstractError() {
        return null;
    }

    protected NoSuchMethodError getLookupError() {
        return null;
    }

    @Override
    public Comparable getComparable() {
        return super.getComparable();
    }

    @Override
    public CharSequence getCharSequence() {
        return super.getCharSequence();
    }

    @Override
    public CharBuffer getCharBuffer() {
        return super.getCharBuffer();
    }
}
