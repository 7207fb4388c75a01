/*
 * Measures the matrix rows as a stacked layout, then evens out the columns: each column gets the
 * width of its widest cell across all rows, and narrower cells take the difference as padding, so
 * their content is centred once the rows place them. Each row is then set to the summed column
 * width.
 */
package app.core4.layout.node;

import android.view.Gravity;

import java.util.List;

import app.core4.context.LayoutContext;

/**
 * The rows (GridNode) of a matrix, stacked, with each column as wide as its widest cell and the
 * cells centred in it; the baseline runs through the middle of the body.
 */
public class MatrixBody extends VerticalLayout {

    public MatrixBody(LayoutContext context, List<? extends LayoutNode> rows) {
        super(context, rows);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected int[] measureContent() {
        int[] size = super.measureContent();
        int columns = 0;
        for (LayoutNode row : children) {
            if (row instanceof CompositeNode) columns = Math.max(columns, ((CompositeNode) row).getChildCount());
        }
        int[] widths = new int[columns];
        for (LayoutNode row : children) {
            if (!(row instanceof CompositeNode)) continue;
            CompositeNode r = (CompositeNode) row;
            for (int c = 0; c < r.getChildCount(); c++) widths[c] = Math.max(widths[c], r.getChild(c).getWidth());
        }
        int total = 0;
        for (int w : widths) total += w;
        for (LayoutNode row : children) {
            if (!(row instanceof CompositeNode)) continue;
            CompositeNode r = (CompositeNode) row;
            for (int c = 0; c < r.getChildCount(); c++) {
                LayoutNode cell = r.getChild(c);
                // Odd extra goes to the right: a 23 px cell in a 30 px column gets 3 px more on
                // the left and 4 on the right.
                int extra = widths[c] - cell.getWidth();
                cell.setPadding(cell.getPaddingLeft() + extra / 2, cell.getPaddingTop(),
                        cell.getPaddingRight() + extra - extra / 2, cell.getPaddingBottom());
                cell.stretch(widths[c], -1);
            }
            row.stretch(total, -1);
        }
        // The baseline is half the height plus 0.3 of the text size: height 100 at size 40 gives
        // 50 + 12 = 62.
        return new int[]{Math.max(size[0], total), size[1], size[1] / 2 + (int) (getTextSize() * 0.3f)};
    }
}
