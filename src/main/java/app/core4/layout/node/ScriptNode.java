package app.core4.layout.node;

import app.core4.context.LayoutContext;

/**
 * A node that holds other nodes: the formula root and every group the cursor search descends
 * into.
 */
public abstract class ScriptNode extends LayoutNode {

    protected ScriptNode(LayoutContext context) {
        super(context);
    }

    public abstract int getChildCount();

    public abstract LayoutNode getChild(int index);

    public abstract void insertChild(int index, LayoutNode node);

    /** The node whose baseline is the group's reference line. */
    public LayoutNode getBase() {
        return this;
    }
}
