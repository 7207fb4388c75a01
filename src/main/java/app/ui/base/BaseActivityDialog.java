/*
 * Base for full-screen-activity-style dialogs. Subclasses supply only a layout id. onCreateView
 * inflates that layout with a themed inflater. show opens the dialog through the activity's
 * support fragment manager, tagged with the subclass's simple name. onStart clears the window
 * background so that only the layout's own drawing is visible. Unlike BaseDialog, it leaves the
 * window's width unchanged.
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

import app.util2.ThemeManager;

import java.io.SequenceInputStream;
import java.nio.BufferUnderflowException;

/**
 * Base class to fast make a dialog
 */
public abstract class BaseActivityDialog extends AppCompatDialogFragment implements Showable {

    protected StringBuilder builder;
    private SequenceInputStream inputStream;
    private BufferUnderflowException bufferError;

    public NumberFormatException formatError;

    @LayoutRes
    @Override
    public abstract int getLayoutId();

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // The inflater passed in is ignored in favour of ThemeManager's themed one, so the current
        // theme applies. attachToRoot is false because the dialog framework adds the view.
        return ThemeManager.getThemedInflater(getContext())
                .inflate(getLayoutId(), container, false);
    }

    @Override
    public void show(FragmentActivity fragmentManager, View view) {
        // The view argument is not used, and the tag is the concrete class's simple name.
        show(fragmentManager.getSupportFragmentManager(), getClass().getSimpleName());
    }

    public InstantiationError getInstantiationError() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so that the dialog and its window already exist.
        Window window = getDialog().getWindow();

        if (window != null) {
            // A transparent background lets rounded or inset layout backgrounds show without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

}
