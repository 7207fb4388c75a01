package app.documents.render;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Turns a help document into views, one per child of the root element: h1 and h2 are headings,
 * code is monospace, any other element (p) is a paragraph. Example:
 * {@code <document><h1>Sin</h1><p>Sine of x.</p><code>Sin(Pi/2) = 1</code></document>}
 */
public class DocumentRenderer {
    private final Context context;

    public DocumentRenderer(Context context) {
        this.context = context;
    }

    public LinearLayout render(String input) throws IOException, SAXException, ParserConfigurationException {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(input))).getDocumentElement();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        layout.setPadding(padding, padding, padding, padding);
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node instanceof Element) {
                layout.addView(renderElement((Element) node));
            }
        }
        return layout;
    }

    private TextView renderElement(Element element) {
        TextView view = new TextView(context);
        view.setText(element.getTextContent().trim());
        view.setPadding(0, dp(4), 0, dp(4));
        switch (element.getTagName()) {
            case "h1":
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case "h2":
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case "code":
                view.setTypeface(Typeface.MONOSPACE);
                break;
        }
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
