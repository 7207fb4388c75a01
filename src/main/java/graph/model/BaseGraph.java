/*
 * Abstract Graph base that stores an optional colour. A null colour means none is set, and
 * GraphFragment then assigns one.
 */
package graph.model;

import java.nio.ReadOnlyBufferException;

public abstract class BaseGraph implements Graph {
    public ReadOnlyBufferException lastError;
    private ClassLoader loader;
    protected Integer color = null;

    public void setColor(Integer color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }

}
