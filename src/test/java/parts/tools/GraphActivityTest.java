/*
 * Checks that GraphActivity plots a function in its WebView and turns each panel button into a
 * JavaScript call. Robolectric's ShadowWebView runs no pages, so the test reads the last loaded
 * URL and fires onPageFinished by hand to start plotting. It then compares the javascript: URL
 * each button sends.
 */
package parts.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import graph.model.FunctionGraph;
import graph.model.GraphList;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.graph.GraphActivity;
import com.soltavik.calc.casio.v2.graph.GraphWebView;

@RunWith(RobolectricTestRunner.class)
public class GraphActivityTest {

    @Test
    public void graphScreenPlotsTheFunctionAndSendsToggleAndZoomCalls() throws Exception {
        // One function whose name and expression are the same; its id is generated and read back
        // to build the expected calls.
        GraphList graphs = new GraphList();
        graphs.add(new FunctionGraph("x^2-3*x+2", "x^2-3*x+2"));
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // start only launches an intent from the caller; the test takes it from the caller's
        // shadow and builds GraphActivity from it.
        GraphActivity.start(caller, graphs);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class, intent).setup().get();

        GraphWebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        // Advancing the main looper by one second runs the posted load of the bundled graph page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("file:///android_asset/graph/jsxgraph.html", shadow.getLastLoadedUrl());
        // Finishing the page makes the activity send each graph's id, expression and color,
        // '#F44336' here, and show the function panel.
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        String id = graphs.get(0).getId();
        assertEquals("javascript:addFunction('" + id + "','x^2-3*x+2','#F44336')", shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_view).getVisibility());

        activity.findViewById(R.id.btn_derivative).performClick();
        assertEquals("javascript:addDerivative('" + id + "')", shadow.getLastLoadedUrl());
        activity.findViewById(R.id.btn_integral).performClick();
        assertEquals("javascript:addIntegrate('" + id + "')", shadow.getLastLoadedUrl());
        // The tangent button toggles: the first click adds a tangent, the second removes it.
        activity.findViewById(R.id.btn_tangent).performClick();
        assertEquals("javascript:addTangent('" + id + "')", shadow.getLastLoadedUrl());
        activity.findViewById(R.id.btn_tangent).performClick();
        assertEquals("javascript:removeTangent('" + id + "')", shadow.getLastLoadedUrl());
        // Both zoom buttons pass the factor 1.1 for each axis.
        activity.findViewById(R.id.btn_zoom_in).performClick();
        assertEquals("javascript:zoomIn(1.1,1.1)", shadow.getLastLoadedUrl());
        activity.findViewById(R.id.btn_zoom_out).performClick();
        assertEquals("javascript:zoomOut(1.1,1.1)", shadow.getLastLoadedUrl());
        activity.findViewById(R.id.btn_reset_zoom).performClick();
        assertTrue(shadow.getLastLoadedUrl().equals("javascript:resetZoom()"));
    }
}
