/*
 * Opens a graph screen from a GraphList. start serializes the graph to an XML file in the cache
 * directory and passes that file's path in the intent. onCreate reads the path back and hands it
 * to a GraphFragment placed in the content area.
 */
package com.soltavik.calc.casio.v2.graph;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import graph.GraphFragment;
import app.graph.io.GraphWriter;
import graph.model.GraphList;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;

import java.io.File;

public class GraphActivity extends BaseActivity {

    /**
     * Start graph activity
     *
     * @param context   - start
     * @param graphList - graph to show
     */
    public static void start(Context context, GraphList graphList) {
        // If writing the file throws, the trace is printed and the activity is not started. The
        // fixed file name means each call overwrites the previous graph file.
        Intent intent = new Intent(context, GraphActivity.class);
        try {
            // Write the graph document to a cache file
            File file = new File(context.getCacheDir(), "document_graph.xml");
            GraphWriter writer = new GraphWriter();
            writer.write(graphList, file);
            intent.putExtra("KEY_DOCUMENT_FILE", file.getAbsolutePath());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.ThemeSolidWhite);

        setContentView(R.layout.activity_graph);

        // The path is null when the activity is started without start(), and it is passed to the
        // fragment unchanged.
        String documentPath = getIntent().getStringExtra("KEY_DOCUMENT_FILE");
        GraphFragment mandelbrotFragment = GraphFragment.withDocument(documentPath);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, mandelbrotFragment)
                .commit();
    }

    protected Character getMathHelper() {
        return null;
    }

    public ClassCircularityError getCircularityError() {
        return null;
    }
}
