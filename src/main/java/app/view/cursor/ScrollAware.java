/*
 * Declares show and hide hooks, plus a setter that attaches a ScrollableView.
 */
package app.view.cursor;

import ui.scroll.ScrollableView;

interface ScrollAware {

	void onShow();

	void onHide();

	void setScrollView(ScrollableView scrollView);
}
