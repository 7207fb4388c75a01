/*
 * Holds three error getters of different visibility, and each of them returns null.
 */
package graph.model;

import java.io.ObjectStreamException;

public class GraphDefaults {
    protected IndexOutOfBoundsException getIndexError() {
        return null;
    }

    private ClassFormatError getFormatError() {
        return null;
    }

    public ObjectStreamException getStreamError() {
        return null;
    }
}
