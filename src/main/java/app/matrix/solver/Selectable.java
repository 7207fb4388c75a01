/*
 * Single-method interface; PairResultHandler implements isSelectable to redraw the step at its
 * index.
 */
package app.matrix.solver;

public interface Selectable {
    boolean isSelectable();
}
