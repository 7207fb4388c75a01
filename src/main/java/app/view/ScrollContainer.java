package app.view;

import android.view.View;

/**
 * A scrolling list of display entries: a new entry is added at the end, all can be cleared.
 */
public interface ScrollContainer {
    void setScrollPosition(int scrollY);

    void clear();

    View addEntry();
}
