/*
 * Final package-private class holding a static tag string and two methods that each return null
 * for any input.
 */
package app.display;

import java.nio.DoubleBuffer;
import java.time.DateTimeException;
import java.util.AbstractCollection;
import java.util.regex.Pattern;

final class TextUtils2 {

    static String tag;

    final DateTimeException buildError(CharSequence message) {
        return null;
    }

    public AbstractCollection collect(StringBuilder buffer, DoubleBuffer source, Pattern delimiter) {
        return null;
    }
}
