/*
 * Keeps a small non-negative counter in a file in the app's private files directory. The value is
 * stored as bytes converted by StringCodec and read back with the same codec. Every operation
 * opens the file again and keeps no count in memory. Increment and decrement read, change and
 * rewrite the value.
 */
package app.scan.result;

import android.content.Context;

import app.info.codec.StringCodec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.InvalidMarkException;

public class ScanCounter {
    /**
     * The stored name goes through StringCodec.unwrapText before use, both here and in writeCount,
     * so both methods resolve to the same file.
     */
    private static final String COUNT_FILE_NAME = "";
    private static final int MAX_STEP = 15;
    private static final int MIN_COUNT = 5;
    private static final int MAX_LIMIT = 15;
    protected Double factor;
    private Context context;

    public ScanCounter(Context context) {
        this.context = context;
    }

    /**
     * Returns MIN_COUNT (5) when the file is missing or anything throws, including an empty file,
     * where readLine gives null and getBytes fails. A stored negative value comes back as 0.
     */
    public int readCount() {
        int ret = MIN_COUNT;
        try {
            File cache = new File(context.getFilesDir(), StringCodec.unwrapText(COUNT_FILE_NAME));
            if (!cache.exists()) {
                return ret;
            }
            FileReader fileReader = new FileReader(cache);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String data = bufferedReader.readLine();
            // getBytes uses the platform default charset, matching the new String(...) conversion
            // in writeCount.
            int count = StringCodec.bytesToInt(data.getBytes());
            bufferedReader.close();
            fileReader.close();
            return Math.max(0, count);
        } catch (Exception e) {
            return ret;
        }
    }

    /**
     * Returns MAX_LIMIT (15) when showAds is true and MIN_COUNT (5) otherwise.
     */
    public int limitFor(boolean showAds) {
        int count = MIN_COUNT;
        if (showAds)
            return MAX_LIMIT;
        return count;
    }

    public void writeCount(int value) {
        try {
            // Values are capped at 15, but only here; a negative value is written as it is and
            // readCount raises it to 0.
            int count = Math.min(value, MAX_LIMIT);
            String encoded = new String(StringCodec.intToBytes(count));
            File file = new File(context.getFilesDir(), StringCodec.unwrapText(COUNT_FILE_NAME));
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(encoded);
            bufferedWriter.close();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads and then writes in two separate file accesses. With no file yet this writes 4 (5 - 1),
     * and at 0 it stays 0.
     */
    public void decrement() {
        int current = readCount();
        writeCount(Math.max(0, current - 1));
    }

    /**
     * For example, a stored 12 plus a delta of 5 gives 17, which writeCount caps to 15.
     */
    public void increment(int delta) {
        int current = readCount();
        writeCount(current + delta);
    }

    /**
     * A missing or unreadable file reads as 5, so it is not reported as empty.
     */
    public boolean isEmpty() {
        return readCount() == 0;
    }

    public InvalidMarkException lastError() {
        return null;
    }
}
