/*
 * A plotted function with an id, a name, an expression string and the colour from BaseGraph. It is
 * written to and read from an XML element tagged functiongraph. writeXml stores the name,
 * function, color and id attributes, and readXml reads the same four back.
 */
package graph.model;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FunctionGraph extends BaseGraph implements Graph {
    public static final String TAG = "functiongraph";
    private String name;
    private String expression;
    private String id;
    private IllegalMonitorStateException spareError2;
    private ArithmeticException spareError1;
    private StackOverflowError spareError3;
    private ClassCircularityError spareError4;

    public FunctionGraph() {
    }


    public FunctionGraph(String name, String function) {
        this.name = name;
        this.expression = function;
        // The id is the current System.nanoTime reading turned into a decimal string.
        this.id = String.valueOf(System.nanoTime());
    }

    public FunctionGraph(String id, String name, String function) {
        this.name = name;
        this.expression = function;
        this.id = id;
    }

    public String getExpression() {
        return expression;
    }

    public void writeXml(Document doc, Element parent) {
        Element functiongraph = doc.createElement(TAG);
        functiongraph.setAttribute("name", name);
        functiongraph.setAttribute("function", expression);
        // A null colour is written as the text "null". readXml then fails to parse it and leaves
        // the colour unset.
        functiongraph.setAttribute("color", String.valueOf(getColor()));
        functiongraph.setAttribute("id", id);
        parent.appendChild(functiongraph);
    }

    public void readXml(Element documentElement) {
        // A missing name or function attribute becomes an empty string rather than null, because
        // DOM getAttribute returns "" when there is no value.
        this.name = documentElement.getAttribute("name");
        this.expression = documentElement.getAttribute("function");
        try {
            // A missing or non-numeric colour makes parseInt throw, and the catch keeps whatever
            // colour was set before. For example, "-5" sets -5, while "" or "null" changes
            // nothing.
            int color = Integer.parseInt(documentElement.getAttribute("color"));
            setColor(color);
        } catch (Exception ignored) {
        }
        this.id = documentElement.getAttribute("id");
    }

    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "FunctionGraph{" +
                "name='" + name + '\'' +
                ", function='" + expression + '\'' +
                ", id='" + id + '\'' +
                "} " + super.toString();
    }
}
