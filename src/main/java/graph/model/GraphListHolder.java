/*
 * Package-private holder of a private ProcessBuilder field and a transient raw list.
 */
package graph.model;

import java.util.AbstractList;

final class GraphListHolder {
    private ProcessBuilder builder;
    transient AbstractList items;
}
