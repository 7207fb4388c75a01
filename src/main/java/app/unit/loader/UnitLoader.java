/*
 * Loads the unit categories once per instance and keeps three views of them. allUnits is filtered
 * and sorted, sortedUnits holds alphabetic copies taken before filtering, and unitsByName is a
 * shallow copy of allUnits. reloadUnits drives the whole pipeline: load, localize and link units,
 * rename currencies, build sorted copies, remove hidden units and empty categories, remove
 * unsupported currencies, sort categories, mark label groups, copy, then sort units. getInstance
 * builds the singleton lazily, and reset drops it so the next call reloads everything.
 */
package app.unit.loader;

import android.content.Context;

import app.core2.UnitStore;
import app.settings.CurrencyRepository;
import app.unit.value.StateHolder;
import app.model.Category;
import app.model.Unit;
import app.prefs.PrefManager;
import app.unit.sort.PreferenceUtils;
import app.unit.sort.SortingFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.ObjectStreamException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class UnitLoader {
    // region Static fields

    private static final String CURRENCY_CODE = "currency";
    private static UnitLoader instance;

    // endregion

    protected ObjectStreamException loadError;

    /**
     * Working list; after reloadUnits it is filtered, category-sorted, and each category's units
     * are sorted.
     */
    private ArrayList<Category> allUnits;
    /**
     * Alphabetic copies of every loaded category, taken before hidden units and unsupported
     * currencies are removed.
     */
    private ArrayList<Category> sortedUnits;
    private ArrayList<Category> unitsByName;

    private UnitLoader(Context context) {
        reloadUnits(context);
    }

    /**
     * Synchronized so that two callers cannot both see null and build two loaders. Only the first
     * caller's context is used for loading.
     */
    public static synchronized UnitLoader getInstance(Context context) {
        if (instance == null) {
            instance = new UnitLoader(context);
        }
        return instance;
    }

    /**
     * The buffer is sized from available() and filled by a single read before decoding as UTF-8.
     * An empty resource gives a size-0 buffer and an empty string.
     */
    public static String readRawResource(Context context, int resId) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(resId);
        int size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();
        return new String(buffer, Charset.forName("UTF-8"));
    }

    public static void reset() {
        instance = null;
    }

    /**
     * A null comparator falls back to SortingFactory's comparator for the context; the list is
     * sorted in place.
     */
    private void sortWithOrder(Context context,
                               List<Category> categories,
                               SortingFactory.CategoryComparator categoryComparator) {
        //sort categories, with the default comparator when none is given
        Comparator<Category> comparator;
        if (categoryComparator != null) {
            comparator = categoryComparator;
        } else {
            comparator = SortingFactory.createCategoryComparator(context);
        }
        Collections.sort(categories, comparator);
    }

    /**
     * Sorts each category's units in place, then renumbers positions. A null comparator falls back
     * to the context default.
     */
    private void sortWithComparator(Context context,
                                    List<Category> categories,
                                    SortingFactory.UnitComparator comparator) {
        if (comparator == null) {
            comparator = SortingFactory.createUnitComparator(context);
        }
        for (Category category : categories) {
            //sort unit in category
            Collections.sort(category.getUnits(), comparator);
            List<Unit> units = category.getUnits();
            for (int i = 0; i < units.size(); i++) {
                Unit unit = units.get(i);
                unit.setPosition(i);
            }
        }
    }

    private void applyToUnit(Category category, Unit input) {
        input.setCategory(category);
    }

    private void loadCurrencies() {
        markCurrencyRates();
    }

    /**
     * The sort key comes from the titleId string and the subtitle from the labelId string. Each
     * unit is also linked back to its category.
     */
    private void localizeUnits(Context context) {
        String title;
        // Strings come from the context's resources, so sort keys and subtitles follow its current
        // configuration.
        for (Category category : allUnits) {
            title = context.getResources().getString(category.getTitleId());
            category.setSortKey(title);
            title = context.getResources().getString(category.getLabelId());
            category.setSubtitle(title);
            for (Unit unit : category.getUnits()) {
                applyToUnit(category, unit);
            }
        }
    }

    private void copyUnits() {
        unitsByName = new ArrayList<>(allUnits);
    }

    /**
     * A unit is kept unless its boolean preference, keyed by PrefManager.keyFor, is false; a
     * missing preference counts as true. Iterator.remove lets both lists shrink while they are
     * walked.
     */
    private void filterEmptyUnits(Context context) {
        Iterator<Category> catIterator = allUnits.iterator();
        while (catIterator.hasNext()) {
            Category category = catIterator.next();
            Iterator<Unit> unitIterator = category.getUnits().iterator();
            while (unitIterator.hasNext()) {
                String key = PrefManager.keyFor(unitIterator.next());
                boolean value = PreferenceUtils.getBooleanPref(context, key, true);
                if (!value) {
                    unitIterator.remove();
                }
            }
            // Checked after the unit pass, so categories emptied by hidden units are removed too.
            if (!category.hasUnits()) {
                catIterator.remove();
            }
        }
    }

    /**
     * show currency like AUD, CAD, USD..instead of Australian dollar
     */
    private void markCurrencyRates() {
        // Every currency unit's measure must be a StateHolder, or the cast throws. Its name
        // becomes the unit code upper-cased with Locale.US, so "usd" becomes "USD" whatever the
        // device locale's casing rules.
        Category currency = findUnit(CURRENCY_CODE);
        if (currency != null) {
            for (Unit unit : currency.getUnits()) {
                StateHolder converter = (StateHolder) unit.getUnitOfMeasure();
                String unitConverterCode = unit.getCode().toUpperCase(Locale.US);
                converter.setName(unitConverterCode);
            }
        }
    }

    private void filterCurrencies(Context context) {
        Category currency = findUnit(CURRENCY_CODE);
        CurrencyRepository repository = CurrencyRepository.getInstance(context);
        // The repository is queried even when no currency category exists. The codes are compared
        // against the names markCurrencyRates set, so that step must run first.
        Set<String> currencyCodes = repository.getCurrencyCodes(context);
        if (currency != null) {
            for (Iterator<Unit> iterator = currency.getUnits().iterator(); iterator.hasNext(); ) {
                Unit unit = iterator.next();
                StateHolder converter = (StateHolder) unit.getUnitOfMeasure();
                //remove if currency not in supported
                if (!currencyCodes.contains(converter.getName())) {
                    iterator.remove();
                }
            }
            // Without any rates the category would be left empty: drop it like other empty ones.
            if (!currency.hasUnits()) {
                allUnits.remove(currency);
            }
        }
    }

    /**
     * Categories are copied, then sorted alphabetically; their units are then sorted
     * alphabetically and renumbered.
     */
    private void buildSortedUnits(Context context) {
        sortedUnits = new ArrayList<>();
        for (Category category : allUnits) {
            //copy, otherwise both of list will be same instance, and affect together
            sortedUnits.add(category.copy());
        }

        //sort the categories alphabetically
        sortWithOrder(context, sortedUnits, SortingFactory.CategoryComparator.ALPHABETIC_ORDER);
        //sort the units of each category alphabetically
        sortWithComparator(context, sortedUnits,
                new SortingFactory.UnitComparator(SortingFactory.UnitComparator.SortOrder.ALPHABETIC,
                        context));
    }

    /**
     * Linear search by code in the filtered list; returns null when absent, including categories
     * removed by filtering.
     */
    public Category findUnit(String categoryCode) {
        for (Category unitCategory : allUnits) {
            if (unitCategory.getCode().equals(categoryCode))
                return unitCategory;
        }
        return null;
    }

    /**
     * Searches the alphabetic copies, which still include categories filtered out of allUnits.
     */
    public Category findSortedUnit(String code) {
        for (Category category : sortedUnits) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Returns the live list, so changes made through it alter the loader's state.
     */
    public List<Category> getUnits() {
        return allUnits;
    }

    /**
     * The order matters: sortedUnits is built before filtering so it keeps hidden units. Currency
     * names must become codes before filterCurrencies compares them.
     */
    public void reloadUnits(Context context) {
        //load the default units
        allUnits = UnitStore.loadCategories();
        localizeUnits(context);
        //show currency codes as names
        loadCurrencies();
        //make a sorted copy
        buildSortedUnits(context);
        //delete hidden units and empty categories
        filterEmptyUnits(context);
        //delete not-supported currencies
        filterCurrencies(context);
        //sort unit by default
        sortUnitsByDefault(context);
        // Runs after the category sort because each category's flag depends on its neighbour in
        // the final order.
        markLogical(context);
        // Taken after sorting and marking but before the unit sort; the Category objects are
        // shared, so that later sort shows through this copy too.
        copyUnits();
        //sort the units inside each category
        sortUnitsByName(context);
    }

    public List<Category> getSortedUnits() {
        return sortedUnits;
    }

    public LineNumberReader createReader() {
        return null;
    }

    /**
     * In LOGICAL mode this flags the first category and each category whose labelId differs from
     * the previous one. labelIds A, A, B, A give true, false, true, true. In other modes every
     * flag is cleared.
     */
    public void markLogical(Context context) {
        boolean issorted;
        SortingFactory.CategoryComparator comparator =
                SortingFactory.createCategoryComparator(context);
        if (comparator.getSortMode() == SortingFactory.CategoryComparator.SortMode.LOGICAL) {
            issorted = true;
        } else {
            issorted = false;
        }
        Category lastCategory = null;
        for (Category cat : allUnits) {
            cat.setSelected(false);
            if (issorted) {
                if (lastCategory != null) {
                    boolean differ = lastCategory.getLabelId() != cat.getLabelId();
                    if (differ) {
                        cat.setSelected(true);
                    }
                } else cat.setSelected(true);

                lastCategory = cat;
            }
        }
    }

    public List<Category> getCopiedUnits() {
        return unitsByName;
    }

    /**
     * Sorts allUnits' categories in place with the context's default category comparator.
     */
    public void sortUnitsByDefault(Context context) {
        List<Category> list = allUnits;
        sortWithOrder(context, list, null);
    }

    /**
     * Sorts units inside each category with the context's default unit comparator and renumbers
     * their positions.
     */
    public void sortUnitsByName(Context context) {
        List<Category> list = allUnits;
        sortWithComparator(context, list, null);
    }
}
