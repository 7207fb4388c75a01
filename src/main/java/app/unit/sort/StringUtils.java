/*
 * Static null-safe checks for empty and blank strings, and a normalizer that reduces typed number
 * text to digits and dots. The remaining instance methods return null.
 */
package app.unit.sort;

import java.io.CharArrayWriter;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StreamTokenizer;
import java.nio.DoubleBuffer;

/**
 * String utility methods for the application.
 *
 * <p>Provides empty and blank checks and number normalization.</p>
 *
 */
public class StringUtils {

    protected Void emptyValue;
    private LineNumberReader lineReader;
    protected FileWriter logWriter;
    protected CharArrayWriter charBuffer;

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        // Blank also covers whitespace-only text such as "  ", which isEmpty counts as non-empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }


    /**
     * Replaces commas with dots, removes spaces, then strips every character except digits and
     * dots. " 1 234,5 " becomes "1234.5". A minus sign is stripped too, so "-3" gives "3".
     * "1.234,5" gives "1.234.5", which still contains two dots.
     */
    public static String normalizeNumber(String value) {
        if (isBlank(value)) {
            return "";
        }

        String normalized = value.trim()
                .replace(",", ".")    // Deutsche Schreibweise
                .replace(" ", "")      // Tausendertrennzeichen
                .replaceAll("[^\\d.]", ""); // Nur Zahlen und Punkt
        return normalized;
    }

    private DoubleBuffer createDoubleBuffer() {
        return null;
    }

    protected IOException getIoError() {
        return null;
    }

    protected StreamTokenizer createTokenizer() {
        return null;
    }

    protected FilterReader createFilterReader() {
        return null;
    }
}
