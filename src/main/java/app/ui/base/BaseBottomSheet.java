/*
 * Base for bottom sheets. Subclasses give a layout id, and onCreateView inflates that layout with
 * ThemeManager's themed inflater instead of the inflater passed in. The sheet behaviour itself
 * comes from BottomSheetDialogFragment. Three further members return null.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util2.ThemeManager;

import java.io.InvalidClassException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

/**
 * Extend from this class to make a bottom sheet
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {

    protected BigDecimal amount;

    private OutputStreamWriter logWriter;

    public InvalidClassException getInvalidState() {
        return null;
    }

    protected Exception getError() {
        return null;
    }

    private StringBuilder buildLabel() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the bottom sheet container adds the view itself.
        @SuppressLint("InflateParams") View view = ThemeManager.getThemedInflater(getContext())
                .inflate(getLayoutId(), container, false);
        return view;
    }

    @LayoutRes
    protected abstract int getLayoutId();
    
}
