/*
 * An ArrayList of Graph with three extra fields added. All list behaviour is inherited unchanged.
 */
package graph.model;

import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public class GraphList extends ArrayList<Graph> {
    protected BigInteger nextId;
    public MappedByteBuffer buffer;
    protected NoSuchMethodError pendingError;
}
