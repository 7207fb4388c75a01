/*
 * Composite node that keeps the children handed to its constructor. parseAbs in AbsLayout wraps
 * each absolute-value row in one.
 */
package app.math.layout;

import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;

import java.util.ArrayList;

class RowLayout extends CompositeNode {

    public RowLayout(LayoutContext layoutContext, ArrayList<LayoutNode> children) {
        super(layoutContext, children);
    }

    private OutOfMemoryError getMemoryError() {
        return null;
    }

    private InterruptedException getInterruptedError() {
        return null;
    }
}
