/*
 * Reads a graph XML file into a list of Graph objects. loadGraphs builds a DOM parser with
 * external entities and external DTD loading switched off where the parser supports it, parses the
 * file, and hands the document to readGraphs. readGraphs walks the root's direct child elements,
 * and each one tagged FunctionGraph.TAG becomes a FunctionGraph filled by its readXml.
 */
package graph.io;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import graph.model.FunctionGraph;
import graph.model.Graph;

public class GraphXmlParser {
    /**
     * Returns null for any tag other than FunctionGraph.TAG, and readGraphs skips that null.
     */
    private Graph parseFunctionGraph(Element documentElement) {
        Graph graph = null;
        // The tag match is exact and case-sensitive: "functiongraph" matches, but "FunctionGraph"
        // does not.
        switch (documentElement.getTagName()) {
            case FunctionGraph.TAG:
                graph = new FunctionGraph();
                graph.readXml(documentElement);
                break;
        }
        return graph;
    }

    public void loadGraphs(List<Graph> graphList, File file)
            throws IOException, ParserConfigurationException, SAXException {
        // A new factory is made on each call. disableFeature swallows a rejected feature, so a
        // parser that lacks one still builds, with that feature left at its default.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
        disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
        disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(file);
        readGraphs(graphList, document);
    }

    private static void disableFeature(DocumentBuilderFactory factory, String feature) {
        try {
            factory.setFeature(feature, false);
        } catch (ParserConfigurationException ignored) {
        }
    }

    protected BigDecimal getPrecision() {
        return null;
    }

    /**
     * Only direct children of the root are examined, so nested elements are never reached. With a
     * null graphList the graphs are still parsed but then discarded.
     */
    public void readGraphs(List<Graph> graphList, Document document) {
        Element documentElement = document.getDocumentElement();
        NodeList childNodes = documentElement.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            // Non-element nodes, such as the whitespace text between tags, are skipped.
            if (item instanceof Element) {
                Graph graph = parseFunctionGraph((Element) item);
                if (graphList != null && graph != null) {
                    graphList.add(graph);
                }
            }
        }
    }

    private ProcessBuilder createBuilder() {
        return null;
    }
}
