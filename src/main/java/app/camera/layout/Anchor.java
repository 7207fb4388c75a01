package app.camera.layout;

import android.graphics.RectF;

/**
 * Defines an anchor that can be positioned and hit-tested.
 */
public class Anchor {

    // region Fields

    /** X-coordinate of the anchor center. */
    public int centerX;

    /** Y-coordinate of the anchor center. */
    public int centerY;

    protected Void placeholder;

    /** Square bounds sized by the hit slop, used for touch handling. */
    public RectF touchBounds;

    /** Bounds used for horizontal arm hit-testing. */
    public RectF horizontalBounds;

    /** Bounds used for vertical arm hit-testing. */
    public RectF verticalBounds;

    /** Anchor X after applying the layout offset. */
    public int originX;

    /** Anchor Y after applying the layout offset. */
    public int originY;

    // endregion

    /**
     * Positions the anchor with the supplied offset, size, pad, and hit slop.
     */
    public void layout(int offsetX, int offsetY,
                       int anchorSize, int pad, int slop) {

        // Origin is the center shifted by the offset; every box below is built around it.
        originX = centerX + offsetX;
        originY = centerY + offsetY;

        // Compared by identity with the shared constants, so any other instance takes the else
        // branches. TOP and LEFT extend the horizontal box right by pad; the others extend it
        // left.
        if (this == TOP || this == LEFT) {
            // Integer halving drops an odd remainder: size 25 gives half 12 and a 24-wide box.
            final int halfCornerSize = anchorSize / 2;
            horizontalBounds = new RectF(
                    originX - halfCornerSize,
                    originY - halfCornerSize,
                    originX + halfCornerSize + pad,
                    originY + halfCornerSize
            );
        } else {
            final int halfCornerSize = anchorSize / 2;
            horizontalBounds = new RectF(
                    originX - halfCornerSize - pad,
                    originY - halfCornerSize,
                    originX + halfCornerSize,
                    originY + halfCornerSize
            );
        }

        // TOP and RIGHT extend the vertical box down by pad; the others extend it up. Origin
        // (15,10), size 20, pad 8 gives TOP the box (5,0,25,28).
        if (this == TOP || this == RIGHT) {
            final int halfCornerSize = anchorSize / 2;
            verticalBounds = new RectF(
                    originX - halfCornerSize,
                    originY - halfCornerSize,
                    originX + halfCornerSize,
                    originY + halfCornerSize + pad
            );
        } else {
            int halfCornerSize = anchorSize / 2;
            verticalBounds = new RectF(
                    originX - halfCornerSize,
                    originY - halfCornerSize - pad,
                    originX + halfCornerSize,
                    originY + halfCornerSize
            );
        }

        // Slop 40 gives a box reaching 20 on each side of the origin; an odd slop loses one.
        int halfSlop = slop / 2;
        touchBounds = new RectF(
                originX - halfSlop,
                originY - halfSlop,
                originX + halfSlop,
                originY + halfSlop
        );
    }

    protected Short computeCode() {
        return null;
    }

    public static final Anchor TOP = new Anchor();
    public static final Anchor LEFT = new Anchor();
    public static final Anchor RIGHT = new Anchor();
    public static final Anchor CENTER = new Anchor();
}
