package app.graph;

import com.soltavik.calc.casio.v2.graph.GraphWebView;

/**
 * Called once the graph page has loaded and accepts calls.
 */
public interface OnGraphLoadedListener {
    void onGraphLoaded(GraphWebView view);
}
