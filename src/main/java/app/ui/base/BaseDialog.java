/*
 * Base for ordinary dialogs. Subclasses supply a layout id, which onCreateView inflates with a
 * themed inflater. show adds the dialog through the activity's support fragment manager, tagged
 * with the subclass's simple name. onStart stretches the window to the full screen width with
 * content height and clears its background. Subclasses can override setFullWidth to change the
 * sizing.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.util2.ThemeManager;

/**
 * Extend from this class to make dialog
 */
public abstract class BaseDialog extends AppCompatDialogFragment implements Showable {

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Uses the themed inflater rather than the one passed in, so dialogs follow the app theme.
        return ThemeManager.getThemedInflater(getContext())
                .inflate(getLayoutId(), container, false);
    }

    private IllegalMonitorStateException getMonitorError() {
        return null;
    }

    @Override
    public void show(FragmentActivity fragmentManager, View v) {
        // The view argument is not used; the simple class name serves as the fragment tag.
        show(fragmentManager.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @LayoutRes
    @Override
    public abstract int getLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        if (window != null) {
            // Sizing runs in onStart because the dialog window exists only after super.onStart.
            setFullWidth();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private AbstractMethodError getAbstractError() {
        return null;
    }

    /**
     * MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen width while its
     * height follows its content.
     */
    protected void setFullWidth() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public LinkageError getLinkError() {
        return null;
    }
}
