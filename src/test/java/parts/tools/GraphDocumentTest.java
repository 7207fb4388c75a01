/*
 * Plain JUnit tests of the graph file format and of call formatting. GraphWriter saves a GraphList
 * to XML and GraphXmlParser loads it back into a new list. FunctionCall builds JavaScript-style
 * call strings like those the graph page is sent.
 */
package parts.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import app.graph.io.GraphWriter;
import graph.FunctionCall;
import graph.io.GraphXmlParser;
import graph.model.FunctionGraph;
import graph.model.Graph;
import graph.model.GraphList;

public class GraphDocumentTest {

    @Test
    public void twoFunctionsRoundTripThroughWriterAndParser() throws Exception {
        GraphList graphs = new GraphList();
        // Arguments are id, name and expression; the parabola gets an ARGB color and the sine gets
        // none.
        FunctionGraph parabola = new FunctionGraph("1", "x^2-3*x+2", "x^2-3*x+2");
        parabola.setColor(0xfff44336);
        graphs.add(parabola);
        graphs.add(new FunctionGraph("2", "sin", "Sin(x)"));
        File file = File.createTempFile("graph", ".xml");
        new GraphWriter().write(graphs, file);

        GraphList read = new GraphList();
        new GraphXmlParser().loadGraphs(read, file);
        assertEquals(2, read.size());
        FunctionGraph first = (FunctionGraph) read.get(0);
        assertEquals("1", first.getId());
        assertEquals("x^2-3*x+2", first.getExpression());
        // The int color survives the round trip; a graph saved without a color reads back as null.
        assertEquals(Integer.valueOf(0xfff44336), first.getColor());
        FunctionGraph second = (FunctionGraph) read.get(1);
        assertEquals("sin", second.getName());
        assertEquals("Sin(x)", second.getExpression());
        assertNull(second.getColor());
    }

    @Test
    public void unknownElementsAreSkipped() throws Exception {
        File file = File.createTempFile("graph", ".xml");
        // Only the functiongraph element becomes a graph, with id 7; the point element is dropped.
        Files.write(file.toPath(), ("<graphs><point x='1'/><functiongraph name='f' function='x' color='null' id='7'/></graphs>").getBytes());
        GraphList read = new GraphList();
        new GraphXmlParser().loadGraphs(read, file);
        assertEquals(1, read.size());
        for (Graph graph : read) assertEquals("7", graph.getId());
    }

    @Test
    public void quotesInArgumentsAreEscaped() {
        // String arguments are single-quoted, with an embedded quote escaped by a backslash;
        // numbers are written bare, and arguments are joined by commas without spaces.
        assertEquals("addFunction('a','f\\'(x)','#FF0000')",
                FunctionCall.formatCall("addFunction", "a", "f'(x)", "#FF0000"));
        assertEquals("zoomIn(1.1,1.1)", FunctionCall.formatCall("zoomIn", 1.1, 1.1));
    }
}
