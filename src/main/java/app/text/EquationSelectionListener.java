package app.text;

import java.util.ArrayList;

import app.text.data.ChemistryItem;

/**
 * Opens the equations (by id) in which an item takes part as a reactant or as a product.
 */
public interface EquationSelectionListener {
    void onReactantsSelected(ChemistryItem data, ArrayList<String> reactants);

    void onProductsSelected(ChemistryItem data, ArrayList<String> products);
}
