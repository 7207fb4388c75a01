package app.text.data;

/**
 * A chemistry item with a display name, such as an element of the periodic table.
 */
public interface ChemistryItem {
    String getName();
}
