package calc.ui.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Menu of a mode's keyboard, anchored at a key: its items go to the mode's presenter.
 */
public class ModeKeyboardHolder implements PopupMenu.OnMenuItemClickListener {
    protected final BaseMenuFragment presenter;
    protected final View view;

    public ModeKeyboardHolder(app.core.KeyboardController presenter, View view) {
        this.presenter = (BaseMenuFragment) presenter;
        this.view = view;
    }

    /** Items nobody handles close the menu without an action. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
