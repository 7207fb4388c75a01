package app.core4.layout.node;

/**
 * Hook run on a node each time it is measured, after its style is applied: callers use it to
 * set padding or symbol sizes from the node's current text size.
 */
public interface NodeCallback {
    void apply(LayoutNode node);
}
