package app.core4.layout.node;

import android.view.ViewGroup;

import java.util.List;

import app.core4.context.LayoutContext;

/**
 * One row of a matrix: its cells, whose column widths MatrixBody evens out.
 */
public class GridNode extends CompositeNode {

    public GridNode(LayoutContext context, List<? extends LayoutNode> cells) {
        super(context, cells);
    }

    /** Layout params of one matrix cell. */
    public static class GridParams extends ViewGroup.LayoutParams {
        public GridParams(int width, int height) {
            super(width, height);
        }
    }
}
