/*
 * Builds a new list holding one geometry group, whose two formulas are made by
 * FormulaLoader.formula, each with a title resource and a picture name.
 */
package app.formula.store;

import java.util.ArrayList;

import app.formula.model.Formula;

import com.soltavik.calc.casio.v2.R;

/**
 * Formula groups kept apart from the main tree, added after it.
 */
public class ExtraFormulaLoader {
    public ArrayList<Formula> load() {
        ArrayList<Formula> groups = new ArrayList<>();
        Formula geometry = new Formula(R.string.formula_group_geometry);
        geometry.addChild(FormulaLoader.formula(R.string.formula_pythagoras, "cHl0aGFnb3Jhcw==.png"));
        geometry.addChild(FormulaLoader.formula(R.string.formula_circle_area, "Y2lyY2xlX2FyZWE=.png"));
        groups.add(geometry);
        return groups;
    }
}
