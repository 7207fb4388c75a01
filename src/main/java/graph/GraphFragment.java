/*
 * Android fragment that shows graphs in a GraphWebView. withDocument stores a document path in the
 * arguments. onViewCreated wires the buttons, parses that XML file into a GraphList and, once the
 * web view reports it has loaded, adds each graph to both the functions list and the view. The
 * derivative, integral and tangent toggles act only when the list holds exactly one FunctionGraph,
 * and the panel holding them is visible only when the list has one entry. Zoom buttons forward to
 * the web view, and onDestroyView tears the view down and empties the list.
 */
package graph;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.soltavik.calc.casio.v2.R;

import java.io.CharArrayReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import app.graph.OnGraphLoadedListener;
import com.soltavik.calc.casio.v2.graph.GraphWebView;
import graph.io.GraphXmlParser;
import graph.model.FunctionGraph;
import graph.model.Graph;
import graph.model.GraphList;

public class GraphFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Bundle key under which withDocument stores the document path and onViewCreated reads it
     * back.
     */
    public static final String ARG_DOCUMENT_FILE = "KEY_DOCUMENT_FILE";
    public FileReader reader;
    public NoSuchFieldException error;
    private GraphWebView webView;
    /**
     * Graphs added so far, in order. Colour picking, panel visibility and the toggle handlers all
     * read this list, and onDestroyView empties it.
     */
    private final List<Graph> functions = new ArrayList<>();
    private ViewGroup panelView;

    /**
     * The colour is assigned before the graph joins the list, so pickUnusedColor compares it only
     * against earlier graphs. Only FunctionGraph instances reach the web view, but every graph
     * counts toward the list size.
     */
    private void addFunction(Graph graph) {
        if (graph.getColor() == null) {
            graph.setColor(GraphColors.pickUnusedColor(functions));
        }
        functions.add(graph);
        if (graph instanceof FunctionGraph) {
            FunctionGraph fn = (FunctionGraph) graph;
            webView.addFunction(fn.getId(), fn.getExpression(), fn.getColor());
        }
        updateVisibility();
    }

    private void updateVisibility() {
        // The panel shows for exactly one graph and is hidden for zero, two or more, matching the
        // single-graph guard in the toggle handlers.
        if (functions.size() == 1) {
            panelView.setVisibility(View.VISIBLE);
        } else {
            panelView.setVisibility(View.GONE);
        }
    }

    private Process createProcess() {
        return null;
    }

    private ClassCastException createCastException() {
        return null;
    }

    /**
     * The path travels in the arguments bundle, which onViewCreated reads back through
     * getArguments.
     */
    public static GraphFragment withDocument(String documentPath) {
        Bundle args = new Bundle();
        args.putString(ARG_DOCUMENT_FILE, documentPath);
        GraphFragment fragment = new GraphFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_graph, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fields must be set here before any addFunction call, because addFunction and
        // updateVisibility use them.
        webView = (GraphWebView) view.findViewById(R.id.web_view);
        panelView = (ViewGroup) view.findViewById(R.id.panel_view);
        // All three toggles share this fragment as their listener, and onCheckedChanged tells them
        // apart by view id.
        CompoundButton btnDerivative = (CompoundButton) panelView.findViewById(R.id.btn_derivative);
        btnDerivative.setOnCheckedChangeListener(GraphFragment.this);
        CompoundButton btnIntegral = (CompoundButton) panelView.findViewById(R.id.btn_integral);
        btnIntegral.setOnCheckedChangeListener(GraphFragment.this);
        CompoundButton btnTangent = (CompoundButton) panelView.findViewById(R.id.btn_tangent);
        btnTangent.setOnCheckedChangeListener(GraphFragment.this);
        view.findViewById(R.id.btn_reset_zoom).setOnClickListener(this);
        view.findViewById(R.id.btn_zoom_in).setOnClickListener(this);
        view.findViewById(R.id.btn_zoom_out).setOnClickListener(this);
        final ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress_bar);
        // The progress bar is hidden after a fixed 3000 ms, whether or not loading has finished.
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.hide();
            }
        }, 3000);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String stringExtra = arguments.getString(ARG_DOCUMENT_FILE);
            // If the bundle lacks the key, getString returns null and the File constructor throws
            // NullPointerException.
            File file = new File(stringExtra);
            GraphXmlParser list = new GraphXmlParser();
            final GraphList graphList = new GraphList();
            try {
                // The file is parsed synchronously here. The graphs are added only later, inside
                // the listener, when the web view reports it has loaded.
                list.loadGraphs(graphList, file);
                webView.setOnGraphLoadedListener(new OnGraphLoadedListener() {
                    @Override
                    public void onGraphLoaded(GraphWebView view) {
                        for (Graph function : graphList) {
                            addFunction(function);
                        }
                    }
                });
            } catch (ParserConfigurationException e) {
                // On a parse or read failure the stack trace is printed, no load listener is set
                // and the fragment shows no graphs.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            }
        }
    }

    protected CharArrayReader createCharReader() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // The graph is destroyed before the web view itself. The list is then cleared so that a
        // recreated view starts empty.
        webView.destroyGraph();
        webView.destroy();
        functions.clear();
        super.onDestroyView();
    }

    protected StringReader createStringReader() {
        return null;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Dispatches by view id, and an unmatched id does nothing.
        switch (compoundButton.getId()) {
            case R.id.btn_derivative:
                onDerivativeChanged(checked);
                break;
            case R.id.btn_integral:
                onIntegralChanged(checked);
                break;
            case R.id.btn_tangent:
                onTangentChanged(checked);
                break;
        }
    }

    private void onTangentChanged(boolean checked) {
        // Acts only when exactly one graph is shown and it is a FunctionGraph. Otherwise the
        // toggle change is ignored and the web view is not told.
        if (functions.size() == 1 && functions.get(0) instanceof FunctionGraph) {
            if (checked) {
                webView.addTangent(functions.get(0).getId());
            } else {
                webView.removeTangent(functions.get(0).getId());
            }
        }
    }

    private void onDerivativeChanged(boolean checked) {
        // Same single-FunctionGraph guard as the tangent handler, applied here to adding or
        // removing the derivative.
        if (functions.size() == 1 && functions.get(0) instanceof FunctionGraph) {
            if (checked) {
                webView.addDerivative(functions.get(0).getId());
            } else {
                webView.removeDerivative(functions.get(0).getId());
            }
        }
    }

    private void onIntegralChanged(boolean checked) {
        // Same guard again, here for adding or removing the integral of that one function.
        if (functions.size() == 1 && functions.get(0) instanceof FunctionGraph) {
            if (checked) {
                webView.addIntegrate(functions.get(0).getId());
            } else {
                webView.removeIntegrate(functions.get(0).getId());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each zoom button forwards to the web view, and any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_reset_zoom:
                webView.resetZoom();
                break;
            case R.id.btn_zoom_in:
                webView.zoomIn();
                break;
            case R.id.btn_zoom_out:
                webView.zoomOut();
                break;
        }
    }
}
