/*
 * Serialises a GraphList to a file as XML. It builds an in-memory DOM with a "graphs" root, lets
 * each graph append its own elements, then writes the document through an identity Transformer.
 * Any parser or transformer failure propagates to the caller.
 */
package app.graph.io;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import graph.model.Graph;
import graph.model.GraphList;

/**
 * Writes a graph document: a root element holding one child per graph, read back by
 * graph.io.GraphXmlParser.
 */
public class GraphWriter {
    public void write(GraphList graphs, File file) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("graphs");
        doc.appendChild(root);
        for (Graph graph : graphs) {
            // Graphs are written in the list's iteration order, and each one decides its own
            // element layout under the root.
            graph.writeXml(doc, root);
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // The encoding is set explicitly so the file is written as UTF-8 and declares it.
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(doc), new StreamResult(file));
    }
}
