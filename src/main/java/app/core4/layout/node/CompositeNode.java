/*
 * Lays out child nodes left to right on a shared baseline, with fixed spacing between visible
 * ones. Measuring first measures every child, then takes the row's ascent and descent from
 * children shifted by their alignment, and then stretches MATCH_PARENT-height children to that
 * full height. calculatePositions must run after measuring, since it uses the measured baseline;
 * draw then translates the canvas to each child's offset.
 */
package app.core4.layout.node;

import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.core4.context.LayoutContext;

/**
 * A row of nodes on one baseline. Children with alignment 2 or 3 are raised (exponents, root
 * degrees), 5 lowered; children whose layout height is MATCH_PARENT (bars, brackets) take the row
 * height.
 */
public class CompositeNode extends ScriptNode {
    protected final ArrayList<LayoutNode> children = new ArrayList<>();
    protected int gravity = Gravity.NO_GRAVITY;
    /**
     * -1 leaves VerticalLayout to pick the baseline child by its own rule.
     */
    protected int baselineChildIndex = -1;
    protected int spacing;

    public CompositeNode(LayoutContext context) {
        super(context);
    }

    public CompositeNode(LayoutContext context, List<? extends LayoutNode> children) {
        super(context);
        addChildren(children);
    }

    public void addChild(LayoutNode node) {
        if (node != null) children.add(node);
    }

    public void addChildren(List<? extends LayoutNode> nodes) {
        for (LayoutNode node : nodes) addChild(node);
    }

    @Override
    public void insertChild(int index, LayoutNode node) {
        children.add(index, node);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public LayoutNode getChild(int index) {
        return children.get(index);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setBaselineChildIndex(int index) {
        this.baselineChildIndex = index;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void setBaseLevel(int baseLevel) {
        super.setBaseLevel(baseLevel);
        // Children take this node's effective level as their base, so levels add up: a child with
        // level 1 under a node at effective level 1 ends at 2, which is 80 % of the base text
        // size.
        for (LayoutNode child : children) child.setBaseLevel(effectiveLevel);
    }

    /** How far a child's baseline sits below the row baseline (negative = raised). */
    protected int shiftOf(LayoutNode child) {
        float ts = getTextSize();
        switch (child.getAlignment()) {
            case 2:
            case 3:
                // Example at text size 40: a child 20 high with baseline 15 gets −5 − 14 = −19, so
                // its bottom sits 14 px above the row baseline.
                return -(child.getHeight() - child.getBaseline()) - (int) (ts * 0.35f);
            case 5:
                // At the same size, 15 − 8 = 7, so the lowered child's top lands 8 px above the
                // row baseline.
                return child.getBaseline() - (int) (ts * 0.2f);
            default:
                return 0;
        }
    }

    @Override
    protected int[] measureContent() {
        int ascent = 0, descent = 0, w = 0;
        boolean first = true;
        for (LayoutNode child : children) {
            child.measureSize();
            if (child.getVisibility() == View.GONE) continue;
            int shift = shiftOf(child);
            // Fill children are left out of ascent and descent, since they are stretched to the
            // result afterwards.
            if (!isFill(child)) {
                ascent = Math.max(ascent, child.getBaseline() - shift);
                descent = Math.max(descent, child.getHeight() - child.getBaseline() + shift);
            }
            if (!first) w += spacing;
            w += child.getWidth();
            first = false;
        }
        // A row with no children, or only fill or GONE ones, falls back to the font's ascent and
        // descent at this node's size.
        if (ascent + descent == 0) {
            ascent = context.getTextMetrics().getAscent(getTextSize());
            descent = context.getTextMetrics().getDescent(getTextSize());
        }
        for (LayoutNode child : children) {
            if (isFill(child)) child.stretch(-1, ascent + descent);
        }
        return new int[]{w, ascent + descent, ascent};
    }

    private boolean isFill(LayoutNode child) {
        return child.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void calculatePositions() {
        int x = paddingLeft;
        for (LayoutNode child : children) {
            if (child.getVisibility() == View.GONE) continue;
            // baseline already includes paddingTop, so subtracting the child's baseline and adding
            // its shift gives the child's top edge in this node's coordinates.
            int y = isFill(child) ? paddingTop : baseline - child.getBaseline() + shiftOf(child);
            child.setOffset(x, y);
            child.calculatePositions();
            x += child.getWidth() + spacing;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (visibility != View.VISIBLE) return;
        for (LayoutNode child : children) {
            if (child.getVisibility() != View.VISIBLE) continue;
            // Restoring to the saved count undoes the translation even if the child leaves its own
            // saves unrestored.
            int save = canvas.save();
            canvas.translate(child.getOffsetX(), child.getOffsetY());
            child.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void hide() {
        // Children become INVISIBLE too, so they keep their space but are no longer drawn.
        super.hide();
        for (LayoutNode child : children) child.hide();
    }
}
