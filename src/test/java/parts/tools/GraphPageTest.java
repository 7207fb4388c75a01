/*
 * Checks the graph view's JavaScript calls against the bundled HTML page, without running the
 * page's script. The first test loads the view in a Robolectric activity and calls each of its
 * graph operations. It reads back the javascript: URL that each call leaves as the last loaded
 * URL, then checks the page text for a function with that name. The second test cuts the
 * removeIntegrate function out of the page source and checks that it reaches every part an
 * integral creates.
 */
package parts.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import com.soltavik.calc.casio.v2.graph.GraphWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GraphPageTest {

    /** Every call the view sends names a function that the page defines. */
    @Test
    public void pageDefinesEveryFunctionTheViewCalls() throws Exception {
        String page = new String(Files.readAllBytes(new File("src/main/assets/graph/jsxgraph.html").toPath()),
                StandardCharsets.UTF_8);
        // The core library must be larger than 100000 bytes, so an empty or truncated copy fails
        // here and not later in the page.
        assertTrue(new File("src/main/assets/graph/jsxgraphcore.js").length() > 100000);
        assertTrue(page.contains("src=\"jsxgraphcore.js\"") && page.contains("AndroidInterface"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GraphWebView view = new GraphWebView(activity);
        activity.setContentView(view);
        ShadowWebView shadow = shadowOf(view);
        // Runs any tasks the view posted to the main looper, so the page load has happened before
        // the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("file:///android_asset/graph/jsxgraph.html", shadow.getLastLoadedUrl());

        // Each view call replaces the shadow's last loaded URL, so reading it straight after a
        // call records that call alone. The list order matters: index 0 is addFunction, 1
        // removeFunction, 2 to 7 the six derivative, integral and tangent calls, 8 zoomIn, 9
        // zoomOut, 10 resetZoom, 11 setIndependentZoom, 12 destroyGraph.
        List<String> calls = new ArrayList<>();
        view.addFunction("1", "x^2-3*x+2", 0xfff44336);
        calls.add(shadow.getLastLoadedUrl());
        view.removeFunction("1");
        calls.add(shadow.getLastLoadedUrl());
        for (String id : new String[]{"1"}) {
            view.addDerivative(id); calls.add(shadow.getLastLoadedUrl());
            view.removeDerivative(id); calls.add(shadow.getLastLoadedUrl());
            view.addIntegrate(id); calls.add(shadow.getLastLoadedUrl());
            view.removeIntegrate(id); calls.add(shadow.getLastLoadedUrl());
            view.addTangent(id); calls.add(shadow.getLastLoadedUrl());
            view.removeTangent(id); calls.add(shadow.getLastLoadedUrl());
        }
        view.zoomIn(); calls.add(shadow.getLastLoadedUrl());
        view.zoomOut(); calls.add(shadow.getLastLoadedUrl());
        view.resetZoom(); calls.add(shadow.getLastLoadedUrl());
        view.setIndependentZoom(true); calls.add(shadow.getLastLoadedUrl());
        view.destroyGraph(); calls.add(shadow.getLastLoadedUrl());

        // The colour is passed as 0xfff44336 and reaches the page as '#F44336': the top byte is
        // dropped and the rest is written as six upper-case hex digits.
        assertEquals("javascript:addFunction('1','x^2-3*x+2','#F44336')", calls.get(0));
        assertEquals("javascript:zoomOut(1.1,1.1)", calls.get(9));
        for (String call : calls) {
            assertTrue(call, call.startsWith("javascript:"));
            // The name is the text between the prefix and the first '(', so
            // "javascript:zoomOut(1.1,1.1)" gives zoomOut, and the page must contain "function
            // zoomOut(".
            String name = call.substring("javascript:".length(), call.indexOf('('));
            assertTrue("page lacks " + name, page.contains("function " + name + "("));
        }
    }

    /** Unticking Integral takes away all that JSXGraph's integral made: end gliders, base points, value text. */
    @Test
    public void removeIntegrateRemovesTheIntegralsParts() throws Exception {
        String page = new String(Files.readAllBytes(new File("src/main/assets/graph/jsxgraph.html").toPath()),
                StandardCharsets.UTF_8);
        // If the page has no removeIntegrate, start is -1 and the substring below throws instead
        // of failing an assertion with a message.
        int start = page.indexOf("function removeIntegrate(");
        // The body ends at the first closing brace that stands alone at the start of a line after
        // the function's start. Nested blocks are indented, so their braces do not end it.
        String body = page.substring(start, page.indexOf("\n}\n", start));
        for (String part : new String[]{"curveLeft", "curveRight", "baseLeft", "baseRight", "label"}) {
            // A part counts as removed when the body mentions it as a property of integral, for
            // example integral.baseLeft.
            assertTrue("removeIntegrate leaves " + part, body.contains("integral." + part));
        }
    }
}
