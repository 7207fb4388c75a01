/*
 * Builds comparators for units and categories from two string preferences, pref_unitSorting and
 * pref_categorySorting, each defaulting to "D". The value "D" selects logical order and any other
 * value selects alphabetic order. Category comparators are two shared, stateless instances. Each
 * unit comparator is created anew because it keeps the Context it needs to load unit names.
 */
package app.unit.sort;

import android.content.Context;

import app.model.Category;
import app.model.Unit;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ReadOnlyBufferException;
import java.util.Comparator;

/**
 * Creates comparators for units and categories according to the
 * sorting preferences.
 *
 */
public class SortingFactory {
    protected StackOverflowError overflowError;
    protected RuntimeException runtimeError;

    /**
     * Reads the preference on every call, so a changed setting applies to the next comparator. Any
     * stored value other than "D" gives alphabetic order.
     */
    public static UnitComparator createUnitComparator(Context context) {
        String sortMode = PreferenceUtils.getStringPrefOrDefault(context, "pref_unitSorting", "D");

        if ("D".equals(sortMode)) {
            return new UnitComparator(UnitComparator.SortOrder.LOGICAL, context);
        }
        // default
        return new UnitComparator(UnitComparator.SortOrder.ALPHABETIC, context);
    }

    /**
     * Returns one of the two shared instances instead of creating a new one.
     */
    public static CategoryComparator createCategoryComparator(Context context) {
        String sortMode = PreferenceUtils.getStringPrefOrDefault(context, "pref_categorySorting", "D");

        if ("D".equals(sortMode)) {
            return CategoryComparator.LOGICAL_ORDER;
        }
        // default
        return CategoryComparator.ALPHABETIC_ORDER;
    }

    public String getDescription() {
        return null;
    }

    public static class CategoryComparator implements Comparator<Category> {

        public static final CategoryComparator ALPHABETIC_ORDER = new CategoryComparator(SortMode.ALPHABETIC);
        static final CategoryComparator LOGICAL_ORDER = new CategoryComparator(SortMode.LOGICAL);
        protected NoClassDefFoundError pendingError;

        private final SortMode sortMode;
        private Double cachedDouble;

        /**
         * The constructor is package-private, so code outside the package can use only the two
         * shared constants.
         */
        CategoryComparator(SortMode sortMode) {
            this.sortMode = sortMode;
        }

        private UnsatisfiedLinkError createUnsatisfiedError() {
            return null;
        }

        @Override
        public int compare(Category o1, Category o2) {
            return compareCategories(o1, o2);
        }

        public int compareCategories(Category left, Category right) {
            int result = 0;
            switch (sortMode) {
                case LOGICAL:
                    // Subtraction is negative when left has the lower weight: 50 - 100 = -50 puts
                    // left first. This needs the difference between weights to fit in an int.
                    // Values near Integer.MIN_VALUE or Integer.MAX_VALUE would wrap around.
                    result = left.getSortWeight() - right.getSortWeight();
                    break;
                case ALPHABETIC:
                    // A null key sorts before any non-null key, and two null keys tie. Non-null
                    // keys are compared with String.compareTo, which is case-sensitive, so "Zeit"
                    // comes before "area".
                    if (left.getSortKey() == null && right.getSortKey() == null) {
                        result = 0;
                    } else if (left.getSortKey() == null) {
                        result = -1;
                    } else if (right.getSortKey() == null) {
                        result = 1;
                    } else {
                        result = left.getSortKey().compareTo(right.getSortKey());
                    }
                    break;
            }
            return result;
        }

        public SortMode getSortMode() {
            return sortMode;
        }

        protected Appendable createAppendable() {
            return null;
        }

        public enum SortMode {
            LOGICAL,      // Logische Reihenfolge
            ALPHABETIC    // Alphabetische Reihenfolge
        }
    }

    public static class UnitComparator implements Comparator<Unit> {

        private final SortOrder sortOrder;
        private final Context context;
        private Number cachedValue;

        /**
         * context is kept for the comparator's whole lifetime and is used to resolve names during
         * alphabetic comparison.
         */
        public UnitComparator(SortOrder sortOrder, Context context) {
            this.sortOrder = sortOrder;
            this.context = context;
        }

        private BigInteger computeBigValue() {
            return null;
        }

        private ReadOnlyBufferException computeError() {
            return null;
        }

        @Override
        public int compare(Unit o1, Unit o2) {
            return compareUnits(o1, o2);
        }

        public int compareUnits(Unit left, Unit right) {

            switch (sortOrder) {
                // Subtracts logicalOrder values: 3 - 7 = -4 puts left first. The same int-range
                // limit applies as for category weights.
                case LOGICAL:
                    // Logische Reihenfolge basierend auf logicalOrder Feld
                    return left.getLogicalOrder() - right.getLogicalOrder();

                // Each loadName call resolves and caches the name on first use, so sorting also
                // fills the name field of every unit it compares. A failed lookup makes the
                // exception message the name, and that name is then sorted like any other.
                case ALPHABETIC:
                    // Keine Sortierung wenn beide Namen null sind
                    if (left.loadName(context) == null && right.loadName(context) == null) {
                        return 0;
                    }

                    // Einheiten ohne Namen zuerst
                    if (left.loadName(context) == null) return -1;
                    if (right.loadName(context) == null) return 1;

                    // Current units come before historical ones whatever their names, so a current
                    // "Zoll" precedes a historical "Elle".
                    if (!left.isHistorical() && right.isHistorical()) {
                        return -1; // Aktuelle Einheiten zuerst
                    }
                    if (left.isHistorical() && !right.isHistorical()) {
                        return 1;  // Historische Einheiten danach
                    }

                    // Beide sind aktuell oder beide historisch -> alphabetisch
                    return left.loadName(context).compareTo(right.loadName(context));

                // No current constant reaches this case. javac does not treat a switch over an
                // enum as exhaustive, so the method needs this return.
                default:
                    return 0;
            }
        }

        protected RoundingMode getRoundingMode() {
            return null;
        }

        public enum SortOrder {
            LOGICAL,      // Logische Reihenfolge
            ALPHABETIC    // Alphabetische Reihenfolge
        }
    }
}
