/*
 * Holds one category of units: its code, resource IDs for label, title and icon, sort data, a
 * selection flag and a mutable list of Unit objects. Callers fill it through setters, add units
 * with addUnit or setUnits, and look them up by code with findUnit.
 * SortingFactory.CategoryComparator orders categories by sortWeight or sortKey.
 * PreferenceUtils.wrapInParentheses takes its bracket strings from getOpeningMark and
 * getClosingMark. copy and clone return a shallow copy that has its own units list.
 */
package app.model;

import app.calc.base.BaseConverterFragment;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a category of units.
 *
 * <p>A category holds its code, display data, sorting information and
 * the list of {@link Unit} instances belonging to it.</p>
 *
 */
public class Category implements Serializable, Cloneable {

    // Grundlegende Informationen
    private String code;            // Bezeichner

    private int labelId;               // Ressourcen-ID für Textlabel
    private int titleId;            // Ressourcen-ID für Titel
    private String iconName;           // Resource-Name des Icons
    private int count;

    // Sortierung
    private String sortKey;          // Schlüssel zur alphabetischen Sortierung
    /**
     * Weight for the logical category order. The comparator subtracts weights, so a smaller value
     * sorts earlier: 50 comes before the default 100.
     */
    private int sortWeight = 100;
    private int iconId;             // Ressourcen-ID für Icon

    // Dynamische Eigenschaften
    private boolean selected = false;

    /**
     * Starts empty so that addUnit works on a fresh category. setUnits can replace it with any
     * list, including null, and findUnit and hasUnits handle null.
     */
    private ArrayList<Unit> units = new ArrayList<>();


    /**
     * Returns this so further calls on the same category can be chained.
     */
    public Category setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    /**
     * The copy has its own units list (holding the same Unit objects), so sorting or filtering the
     * copy's units leaves the original's list as it is. The catch branch is not reached because
     * Category implements Cloneable.
     */
    public Category copy() {
        try {
            Category category = (Category) super.clone();
            if (units != null) {
                category.units = new ArrayList<>(units);
            }
            return category;
        } catch (CloneNotSupportedException e) {
            return new Category();
        }
    }

    public void setIconId(int iconResId) {
        this.iconId = iconResId;
    }

    /**
     * Appends without checking for duplicates or null units. It needs a non-null list, so it works
     * only while setUnits has not stored null.
     */
    public void addUnit(Unit unit) {
        units.add(unit);
    }


    public void setConverterClass(Class<? extends BaseConverterFragment> converterClass) {
        this.converterClass = converterClass;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in this
     * category.
     */
    public void setUnits(ArrayList<Unit> units) {
        this.units = units;
    }

    public String getCode() {
        return code;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIconId() {
        return iconId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIconName(String resourceName) {
        this.iconName = resourceName;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public String getDescription() {
        return description;
    }

    public void setSortWeight(int sortWeight) {
        this.sortWeight = sortWeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconName() {
        return iconName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitleId(int titleResId) {
        this.titleId = titleResId;
    }



    public Class<? extends BaseConverterFragment> getConverterClass() {
        return converterClass;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Searches the list in order and returns the first unit whose code equals unitCode. It returns
     * null when nothing matches or the list is null. With duplicate codes the earlier unit wins,
     * and a unit with a null code throws NullPointerException when the loop reaches it.
     */
    public Unit findUnit(String unitCode) {
        if (units != null) {
            for (Unit unit : units) {
                if (unit.getCode().equals(unitCode)) {
                    return unit;
                }
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }


    public int getLabelId() {
        return labelId;
    }

    public String getSubtitle() {
        return subtitle;
    }


    public int getCount() {
        return count;
    }

    /**
     * Bracket pair read by PreferenceUtils.wrapInParentheses, which turns the text "kg" into "
     * (kg)".
     */
    public String getOpeningMark() {
        return "(";
    }

    public int getSortWeight() {
        return sortWeight;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getDepth() {
        return depth;
    }

    public String getClosingMark() {
        return ")";
    }

    public String getSortKey() {
        return sortKey;
    }

    /**
     * Returns the live list, not a copy, so sorting the result reorders this category's units.
     */
    public List<Unit> getUnits() {
        return units;
    }

    /**
     * False for both a null list and an empty list, so callers can test this before iterating
     * getUnits.
     */
    public boolean hasUnits() {
        return units != null && !units.isEmpty();
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        // Prints only the code. Unit.toString embeds its category, so printing the units here
        // would make the two toString methods call each other without end.
        return "Category{" +
                "code='" + code + '\'' +
                '}';
    }

    // Metadaten
    private Class<? extends BaseConverterFragment> converterClass;
    // UI-Konfiguration
    private String description;
    private String subtitle;
    private String name;
    private int depth;

    private PrintStream logStream;

    public Exception error;
    public Thread worker;
}
