/*
 * Holds the state shared by every converter screen: the category and its code, both spinners, and
 * the favorites store. It also declares the unit getters and selection callbacks that adapters and
 * listeners call. onCreate fetches the favorites store. onViewCreated keeps the root view, runs
 * the overridable restoreState hook, then looks the category up by code through the unit loader if
 * the bundle gave none.
 */
package app.calc.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;

import unit.converter.favorites.FavoritesStore;
import app.unit.loader.UnitLoader;
import app.model.Category;
import app.model.Unit;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.InputStreamReader;

/**
 * For all converter fragment
 */
public abstract class BaseConverterFragment extends Fragment {
    private static final String categoryCodeKey = "KEY_CATEGORY_CODE";
    private static final String categoryKey = "KEY_CATEGORY";
    /**
     * Favorites store fetched in onCreate; it is null before that.
     */
    protected FavoritesStore settings;
    /**
     * Set by ConverterFragmentFactory before the fragment is attached; the category is looked up
     * by this code.
     */
    protected String categoryCode;
    protected Category category;
    protected Spinner sourceSpinner;
    protected Spinner targetSpinner;
    public ByteArrayInputStream inputStream;
    public NegativeArraySizeException sizeError;
    private View rootView;
    private UnsupportedOperationException unsupportedError;
    private CharArrayReader charReader;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(categoryCodeKey, categoryCode);
        outState.putSerializable(categoryKey, category);
    }

    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            categoryCode = savedInstanceState.getString(categoryCodeKey);
            category = (Category) savedInstanceState.getSerializable(categoryKey);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
        // The hook runs before the lookup, so a category from the bundle is kept and a subclass
        // override sees the bundle first.
        restoreState(savedInstanceState);

        if (category == null) {
            category = UnitLoader.getInstance(getActivity()).findUnit(getCategoryCode());
        }
    }

    public abstract void onSourceUnitSelected(Unit selectedUnit);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = FavoritesStore.getInstance(getContext());
    }

    public abstract void onTargetUnitSelected(Unit selectedUnit);

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String code) {
        categoryCode = code;
    }

    public Category getCategory() {
        // Lazy lookup, so callers that run before onViewCreated still get the category; the loader
        // is reached through the attached activity.
        if (category == null) {
            category = UnitLoader.getInstance(getActivity()).findUnit(getCategoryCode());
        }
        return category;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findChildView(int viewId) {
        // Searches this fragment's view once onViewCreated has stored it, else the activity's
        // hierarchy, and returns null when neither exists. The cast is unchecked, so a wrong type
        // surfaces at the caller's assignment.
        if (rootView != null) {
            return (T) rootView.findViewById(viewId);
        } else if (getActivity() != null) {
            return (T) getActivity().findViewById(viewId);
        }
        return null;
    }

    public abstract Unit getSourceUnit();

    public abstract Unit getTargetUnit();

    public InputStreamReader getInputReader() {
        return null;
    }

    public AssertionError getPendingError() {
        return null;
    }
}
