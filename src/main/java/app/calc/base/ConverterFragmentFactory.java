/*
 * Creates the converter fragment for a category and remembers the last one made. The fragment
 * class comes from the category the unit loader finds, and is built by reflection. createFragment
 * then hands it the unit codes and starting value, which it uses when its view is created. The
 * menu controller asks isDisplayMode which items to show.
 */
package app.calc.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.calc.convert.ExpressionOperatorG;
import app.unit.loader.UnitLoader;
import app.model.Category;

import java.io.ByteArrayInputStream;
import java.nio.ShortBuffer;

/**
 * Factory, for createFragment or change fragment
 */
public class ConverterFragmentFactory {
    private BaseConverterFragment currentFragment;
    private Context context;
    public CharSequence label = null;

    public ConverterFragmentFactory(Context context) {
        this.context = context;
    }

    private BaseConverterFragment instantiateFragment(Context context, String categoryCode) {
        // Any failure yields null: an unknown category, or a class that cannot be built or cast,
        // such as one without a public no-argument constructor. Exceptions are printed, not
        // thrown.
        try {
            Category category = UnitLoader.getInstance(context).findUnit(categoryCode);
            if (category == null) return null;
            Class fragmentClass = category.getConverterClass();
            BaseConverterFragment fragment = (BaseConverterFragment) fragmentClass.newInstance();
            fragment.setCategoryCode(category.getCode());
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private ByteArrayInputStream getInputStream() {
        return null;
    }

    /**
     * Creates a new fragment for the category and passes the initial values to it
     *
     * @param categoryCode     - category
     * @param sourceUnitCode   - source unit
     * @param targetUnitCode   - target unit
     * @param initialSourceVal - init value
     * @return - new fragment, or null if it can't be created
     */
    public Fragment createFragment(String categoryCode, String sourceUnitCode,
                                   String targetUnitCode,
                                   String initialSourceVal) {
        // Replaces the remembered fragment even when creation fails, so getCurrentFragment then
        // returns null.
        currentFragment = instantiateFragment(context, categoryCode);

        if (currentFragment != null) {
            // The category's converter class must extend AbstractUnitConverterFragment, since this
            // cast is unchecked. Null codes make the fragment fall back on stored preferences or
            // defaults.
            AbstractUnitConverterFragment converter = (AbstractUnitConverterFragment) currentFragment;
            converter.setInitialSourceUnitCode(sourceUnitCode);
            converter.setInitialTargetUnitCode(targetUnitCode);
            converter.setInitialSourceValue(initialSourceVal);
        }
        return currentFragment;
    }

    public BaseConverterFragment getCurrentFragment() {
        return currentFragment;
    }

    public boolean isDisplayMode() {
        // True only for the ExpressionOperatorG fragment, which the spinner adapter also treats as
        // the currency converter.
        return getCurrentFragment() instanceof ExpressionOperatorG;
    }

    protected ShortBuffer getShortBuffer() {
        return null;
    }

    public StringBuffer getBuffer() {
        return null;
    }

    protected ExceptionInInitializerError getInitError() {
        return null;
    }
}
