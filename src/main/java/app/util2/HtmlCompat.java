/*
 * Converts an HTML string into a styled Spanned, using the flagged Html.fromHtml on Android N and
 * later and the one-argument form before that.
 */
package app.util2;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

public class HtmlCompat {
    public AssertionError lastError;

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(CharSequence html) {
        // On N and later a parser exception is not caught, because only the older path falls back
        // to plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_LEGACY);
        }

        // Falls back to the unformatted text if the HTML parser fails
        try {
            return Html.fromHtml(html.toString());
        } catch (Throwable e) {
            SpannableString spannableString = new SpannableString(html);
            e.printStackTrace();
            return spannableString;
        }
    }

}
