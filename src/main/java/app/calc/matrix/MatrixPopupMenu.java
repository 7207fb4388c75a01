/*
 * Builds a themed popup of the matrix menu items anchored on a view, and routes item clicks to a
 * MatrixMenuPresenter for the same fragment and view. MatrixFragment creates one for each option
 * click, and the popup is trimmed while a matrix is being edited.
 */
package app.calc.matrix;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import app.calculator.presenter.AppDelegate;

import com.soltavik.calc.casio.v2.R;

import java.io.CharArrayReader;

/**
 * Display popup menu
 */
class MatrixPopupMenu {
    protected Thread thread;
    private final MatrixFragment fragment;
    private final AppDelegate.DelegateHost host;

    MatrixPopupMenu(MatrixFragment fragment, AppDelegate.DelegateHost host) {
        this.fragment = fragment;
        this.host = host;
    }

    protected NoClassDefFoundError createError() {
        return null;
    }

    private CharArrayReader createReader() {
        return null;
    }

    public NegativeArraySizeException getSize() {
        return null;
    }

    public void show(View view) {
        // The wrapper applies SmallPopupMenuStyle on top of the activity's theme before the popup
        // is created.
        Context wrapper = new ContextThemeWrapper(host.getActivity(),
                R.style.SmallPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_matrix, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MatrixMenuPresenter(fragment, view));
        if (fragment.getDisplay().isEditing()) {
            // while a matrix is edited only the first two menu entries stay visible
            Menu menu = popupMenu.getMenu();
            // Hiding starts at index 2, so a menu with two or fewer items keeps all of them.
            for (int i = 2; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }
        // A failure while showing is printed and swallowed, so the caller sees no exception and
        // simply gets no popup.
        try {
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
