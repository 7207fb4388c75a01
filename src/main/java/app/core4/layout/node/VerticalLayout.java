/*
 * Stacks its children in a column with spacing between them. Measuring takes the widest child that
 * is not MATCH_PARENT wide, widens the MATCH_PARENT ones to at least that width, then sums the
 * heights while noting where the baseline child's baseline falls. calculatePositions aligns each
 * child horizontally by its own gravity or the container's.
 */
package app.core4.layout.node;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.core4.context.LayoutContext;

/**
 * Children stacked top to bottom (fractions, limits, operator bounds). The baseline is that of
 * the baseline child, else of the first full-width child (a fraction bar), else of the last one.
 */
public class VerticalLayout extends CompositeNode {

    public VerticalLayout(LayoutContext context) {
        super(context);
    }

    public VerticalLayout(LayoutContext context, List<? extends LayoutNode> children) {
        super(context, children);
    }

    private int baselineIndex() {
        if (baselineChildIndex >= 0 && baselineChildIndex < children.size()) return baselineChildIndex;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) return i;
        }
        // With no children this gives -1, so the baseline stays 0.
        return children.size() - 1;
    }

    @Override
    protected int[] measureContent() {
        int w = 0, h = 0;
        for (LayoutNode child : children) {
            child.measureSize();
            if (child.getVisibility() == View.GONE) continue;
            if (child.getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT) {
                w = Math.max(w, child.getWidth());
            }
        }
        int base = 0;
        int index = baselineIndex();
        for (int i = 0; i < children.size(); i++) {
            LayoutNode child = children.get(i);
            if (child.getVisibility() == View.GONE) continue;
            if (child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                child.stretch(Math.max(w, child.getWidth()), -1);
            }
            h += (i > 0 ? spacing : 0);
            // Example: heights 20, 2 and 20 with spacing 4, and the 2 px bar with baseline 1 as
            // baseline child, give base 25 and height 50.
            if (i == index) base = h + child.getBaseline();
            h += child.getHeight();
        }
        return new int[]{w, h, base};
    }

    @Override
    public void calculatePositions() {
        int y = paddingTop;
        int content = getContentWidth();
        for (LayoutNode child : children) {
            if (child.getVisibility() == View.GONE) continue;
            int x = paddingLeft;
            // A child's own non-zero gravity overrides the container's; content 50 wide with a 21
            // px child centres it 14 px past the left padding.
            int g = child.layoutGravity != 0 ? child.layoutGravity : gravity;
            if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                x += (content - child.getWidth()) / 2;
            } else if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x += content - child.getWidth();
            }
            child.setOffset(x, y);
            child.calculatePositions();
            y += child.getHeight() + spacing;
        }
    }
}
