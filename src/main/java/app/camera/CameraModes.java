/*
 * Maps integer keys to camera mode values through static lookup tables. Setting stores the key.
 * Each subclass looks that key up in its own SparseArrayCompat, and a key that is not present
 * falls back to the entry stored under 0. IntegerSetting's table holds only 0 mapped to 0, so it
 * yields 0 for every key. FlashSetting maps 0 to 3 onto flash labels, and any other key yields
 * "off".
 */
package app.camera;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectStreamException;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.nio.InvalidMarkException;

public class CameraModes {

    /**
     * The key is fixed at construction and read by the subclasses' computeValue lookups.
     */
    private static abstract class Setting<T> {
        protected IOException readError;
        public InvalidMarkException markError;
        private RandomAccessFile file;
        protected int key;

        protected Setting(int resId) {
            this.key = resId;
        }

        abstract T getValue();
    }

    private StringIndexOutOfBoundsException lastError;

    public Float currentValue() {
        return null;
    }

    protected IllegalMonitorStateException currentError() {
        return null;
    }

    /**
     * Extends the raw Setting type, so getValue returns Object; computeValue gives the typed
     * Integer.
     */
    static class IntegerSetting extends Setting {

        public IllegalAccessException accessError;
        private InputStreamReader reader;
        private NumberFormatException parseError;
        protected ObjectStreamException pendingError;

        protected IntegerSetting(int resId) {
            super(resId);
        }

        @Override
        Object getValue() {
            return computeValue();
        }

        Integer computeValue() {
            // get(key, default) returns the default when the key is absent. Only key 0 is stored,
            // so key 5 resolves to the default, which is the value at key 0, that is 0.
            return MODES.get(key, MODES.get(0));
        }

        private static final android.support.v4.util.SparseArrayCompat<Integer> MODES = new android.support.v4.util.SparseArrayCompat<>();

        static {
            MODES.put(0, Integer.valueOf(0));
        }

        public NegativeArraySizeException fallback() {
            return null;
        }
    }

    /**
     * Same lookup scheme as IntegerSetting, but over flash-mode strings.
     */
    static class FlashSetting extends Setting {

        private InstantiationException creationError;
        private StreamTokenizer tokenizer;
        private BufferedReader buffer;

        protected FlashSetting(int resId) {
            super(resId);
        }

        @Override
        Object getValue() {
            return computeValue();
        }

        String computeValue() {
            // Key 2 returns "auto". Key 9 is absent, so it falls back to FLASH_MODES.get(0), which
            // is "off".
            return FLASH_MODES.get(key, FLASH_MODES.get(0));
        }

        private static final android.support.v4.util.SparseArrayCompat<String> FLASH_MODES = new android.support.v4.util.SparseArrayCompat<>();

        static {
            FLASH_MODES.put(0, "off");
            FLASH_MODES.put(1, "on");
            FLASH_MODES.put(2, "auto");
            FLASH_MODES.put(3, "torch");
        }

        public StringBuilder fallbackLabel() {
            return null;
        }
    }
}
