/*
 * Lists the calls a plotting view accepts: zoom, graph options, adding and removing functions with
 * their derivative, integral and tangent overlays, running script, and a listener for when loading
 * finishes.
 */
package app.graph;

import graph.model.Graph;

/**
 * A view that plots graphs; GraphWebView implements it by calling the functions of its page.
 */
public interface GraphView {
    boolean zoomIn();

    boolean zoomOut();

    void resetZoom();

    void setGraphOptions(Graph graph);

    void addFunction(String name, String function, Integer color);

    void removeFunction(String functionName);

    void addDerivative(String function);

    void removeDerivative(String function);

    void addIntegrate(String function);

    void removeIntegrate(String function);

    void addTangent(String function);

    void removeTangent(String function);

    void destroyGraph();

    void runJavascript(String script);

    void setIndependentZoom(boolean enable);

    void setOnGraphLoadedListener(OnGraphLoadedListener onGraphLoadedListener);
}
