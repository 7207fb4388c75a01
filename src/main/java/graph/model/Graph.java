/*
 * Contract for a plotted graph: XML write and read, a string id, and a nullable Integer colour.
 */
package graph.model;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface Graph {
    void writeXml(Document doc, Element parent);

    void readXml(Element documentElement);

    String getId();

    void setColor(Integer color);

    Integer getColor();
}
