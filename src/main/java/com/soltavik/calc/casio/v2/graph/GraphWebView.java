/*
 * Implements GraphView on top of a WebView that shows a graph page from the app's assets. Each
 * graph operation becomes a JavaScript call, built by FunctionCall.formatCall and run as a
 * javascript: URL. The page is loaded one second after construction, and when it finishes,
 * graphLoaded is set and the listener is told. A listener set after that point is called at once.
 * The page can reach Java through the AndroidInterface object, whose error and log methods show a
 * short toast.
 */
package com.soltavik.calc.casio.v2.graph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import graph.FunctionCall;
import app.graph.GraphView;
import app.graph.OnGraphLoadedListener;
import graph.model.Graph;

import java.io.OutputStreamWriter;

@SuppressLint("SetJavaScriptEnabled")
public class GraphWebView extends WebView implements GraphView {
    private static final String TAG = "class_MKgUeqgqCegZQoFcQsfFuZQwUSNbED";
    private static final String GRAPH_BASE_URL = "file:///android_asset/graph/";
    private static final String JS_PREFIX = "javascript:";
    private OnGraphLoadedListener onGraphLoadedListener;
    private boolean graphLoaded = false;

    public GraphWebView(Context context) {
        super(context);
        initWebView();
    }

    public GraphWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public GraphWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * For example, zoomIn calls this with "zoomIn", 1.1, 1.1; the formatted call is prefixed with
     * javascript: and loaded in the current page.
     */
    private void runScript(String funcName, Object... args) {
        String script = JS_PREFIX + FunctionCall.formatCall(funcName, args);
        loadUrl(script);
    }

    private void initWebView() {
        // In the layout editor no settings, bridge or page load happen, so the view only renders
        // as a plain placeholder.
        if (isInEditMode()) return;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The page sees this object as AndroidInterface; only methods annotated with
        // @JavascriptInterface are callable from script.
        addJavascriptInterface(new JSInterface(getContext()), "AndroidInterface");

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageReady();
            }

            // Every navigation is loaded inside this view, and returning true keeps the link from
            // going to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //create graph
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs on the UI thread 1000 ms after setup, through postDelayed.
                String graphPage = GRAPH_BASE_URL + "jsxgraph.html";
                loadUrl(graphPage);
            }
        }, 1000);
    }

    private void onPageReady() {
        // The flag is set before notifying, so a listener registered afterwards is called straight
        // away by setOnGraphLoadedListener.
        graphLoaded = true;
        if (onGraphLoadedListener != null) {
            onGraphLoadedListener.onGraphLoaded(this);
        }
    }

    private Process getProcess() {
        return null;
    }

    @Override
    public boolean zoomOut() {
        // Both axis factors are 1.1, matching zoomIn.
        runScript("zoomOut", 1.1, 1.1);
        return true;
    }

    @Override
    public void setGraphOptions(Graph graph) {

    }

    @Override
    public void removeFunction(String functionName) {
        runScript("removeFunction", functionName);
    }

    @Override
    public void addFunction(String name, String function, Integer color) {
        // The alpha byte is dropped and six hex digits are kept, so 0xFF336699 gives "#336699" and
        // 0xFF0000FF gives "#0000FF".
        runScript("addFunction", name, function,
                String.format("#%06X", (0xFFFFFF & color)));
    }

    @Override
    public boolean zoomIn() {
        runScript("zoomIn", 1.1, 1.1);
        return true;
    }

    @Override
    public void addDerivative(String function) {
        runScript("addDerivative", function);
    }

    @Override
    public void resetZoom() {
        runScript("resetZoom");
    }

    @Override
    public void addIntegrate(String function) {
        runScript("addIntegrate", function);
    }

    @Override
    public void destroyGraph() {
        runScript("destroyGraph");
    }

    @Override
    public void removeDerivative(String function) {
        runScript("removeDerivative", function);
    }

    public OutputStreamWriter getWriter() {
        return null;
    }

    @Override
    public void removeIntegrate(String function) {
        runScript("removeIntegrate", function);
    }

    @Override
    public void removeTangent(String function) {
        runScript("removeTangent", function);
    }

    @Override
    public void addTangent(String function) {
        runScript("addTangent", function);
    }

    @Override
    public void runJavascript(String script) {
        // Unlike runScript, the text is sent as given, with only the javascript: prefix added.
        loadUrl(JS_PREFIX + script);
    }

    @Override
    public void setIndependentZoom(boolean enable) {
        runScript("setIndependentZoom", enable);
    }

    @Override
    public void setOnGraphLoadedListener(OnGraphLoadedListener onGraphLoadedListener) {
        this.onGraphLoadedListener = onGraphLoadedListener;
        // Covers a listener registered after the page already finished loading.
        if (this.graphLoaded) {
            onGraphLoadedListener.onGraphLoaded(this);
        }
    }

    private static class JSInterface {
        protected InstantiationException instantiationException;
        public NegativeArraySizeException negativeSizeException;
        protected Error errorValue;
        public Thread workerThread;
        private final Context context;

        JSInterface(Context context) {
            this.context = context;
        }

        private Runnable createRunnable() {
            return null;
        }

        public UnsupportedClassVersionError getVersionError() {
            return null;
        }

        protected Short getShortValue() {
            return null;
        }

        protected Integer getIntegerValue() {
            return null;
        }

        @JavascriptInterface
        public void error(String text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void log(String text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

}
