/*
 * Declares the size, scroll-offset and scrolling calls that a scrollable view supplies.
 */
package ui.scroll;

public interface ScrollableView {

    int getWidth();

    int getHeight();

    int getScrollX();

    int getScrollY();

    boolean canScrollBy(int offsetX, int offsetY);

    void smoothScrollTo(int increasingX, int newTop);

    boolean fullScroll(int direction);
}
