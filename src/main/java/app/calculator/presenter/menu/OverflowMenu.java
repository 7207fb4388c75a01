/*
 * Shows the bit-operation popup menu, anchored to a view, and routes its clicks to a
 * BaseNCalculatorPresenter through BitMenuItemListener. The host supplies only the activity used
 * as the popup's context.
 */
package app.calculator.presenter.menu;

import android.view.View;
import android.widget.PopupMenu;

import app.calculator.presenter.AppDelegate;
import app.calc.basen.BaseNCalculatorPresenter;

import com.soltavik.calc.casio.v2.R;

import java.io.InvalidClassException;
import java.io.SequenceInputStream;
import java.io.Writer;

public class OverflowMenu {
    private final BaseNCalculatorPresenter presenter;
    /**
     * Used only to reach the activity for the popup's themed context.
     */
    private final AppDelegate.DelegateHost view;

    public OverflowMenu(BaseNCalculatorPresenter presenter, AppDelegate.DelegateHost view) {
        this.presenter = presenter;
        this.view = view;
    }


    /**
     * Returns null; showMenu does not use it.
     */
    protected Runtime currentRuntime() {
        return null;
    }

    protected SequenceInputStream stream;
    private IllegalAccessException illegalAccess;
    private InvalidClassException invalidClass;
    private LinkageError linkage;

    private Writer createWriter() {
        return null;
    }

    private NoSuchFieldException createFieldError() {
        return null;
    }

    private NoClassDefFoundError createError() {
        return null;
    }

    /**
     * The parameter is the popup's anchor and hides the field, so the host is reached through
     * this.view.
     */
    public void showMenu(View view) {
        // Wrapping the activity in SmallPopupMenuStyle styles this popup without changing the
        // activity's own theme.
        android.support.v7.view.ContextThemeWrapper contextThemeWrapper = new android.support.v7.view.ContextThemeWrapper(this.view.getActivity(),
                R.style.SmallPopupMenuStyle);
        PopupMenu popup = new PopupMenu(contextThemeWrapper, view);
        android.view.MenuInflater inflate = popup.getMenuInflater();
        inflate.inflate(R.menu.menu_base, popup.getMenu());
        // A new listener is attached on every showing; it holds only the presenter.
        popup.setOnMenuItemClickListener(new BitMenuItemListener(presenter));
        popup.show();
    }
}
