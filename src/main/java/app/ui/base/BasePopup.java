/*
 * Base for drop-down menus built on PopupWindow. show inflates the subclass's layout, sets it as
 * the content view and runs onViewCreated on it. It then anchors the popup below the given view.
 * The context from the constructor is kept for inflation.
 */
package app.ui.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import java.io.IOException;
import java.io.NotActiveException;
import java.math.BigDecimal;

/**
 * Base class for drop down menu
 */
public abstract class BasePopup extends PopupWindow implements Showable {

    private final Context context;
    protected NotActiveException state;
    private BigDecimal total;

    public BasePopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void show(FragmentActivity fragmentManager, View v) {
        // The null root means that layout params from the layout's root element are not applied.
        View dialog = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(dialog);

        // PopupWindow has no fragment lifecycle, so onViewCreated is called directly here with a
        // null saved state.
        onViewCreated(dialog, null);

        // Shows the popup below the view v, aligned to its left edge.
        showAsDropDown(v);
    }

    public Context getContext() {
        return context;
    }

    public NoClassDefFoundError getDefinitionError() {
        return null;
    }

    protected StringBuffer getBuffer() {
        return null;
    }

    public IOException getLoadError() {
        return null;
    }
}
