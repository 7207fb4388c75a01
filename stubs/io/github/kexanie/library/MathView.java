// Stand-in for io.github.kexanie.library.MathView (a WebView that typesets TeX with MathJax; not
// served): a WebView that shows the text it is given as it is.
package io.github.kexanie.library;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {
    private String text;

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text;
        loadDataWithBaseURL(null, "<html><body>" + Html.escapeHtml(text) + "</body></html>",
                "text/html", "utf-8", null);
    }

    public String getText() {
        return text;
    }
}
