package app.formula.store;

import java.util.ArrayList;

import app.formula.model.Formula;

import com.soltavik.calc.casio.v2.R;

/**
 * The formula tree: groups titled by string resources, each formula naming its picture by an
 * encoded name (ImageLoader turns it into the picture's file name).
 */
public class FormulaLoader {
    public ArrayList<Formula> load() {
        ArrayList<Formula> groups = new ArrayList<>();
        Formula matrices = new Formula(R.string.title_formula_category_7);
        matrices.addChild(formula(R.string.formula_det_2x2, "ZGV0Mngy.png"));
        matrices.addChild(formula(R.string.formula_inverse_2x2, "aW52ZXJzZTJ4Mg==.png"));
        groups.add(matrices);
        Formula statistics = new Formula(R.string.title_formula_category_8);
        statistics.addChild(formula(R.string.formula_mean, "bWVhbg==.png"));
        statistics.addChild(formula(R.string.formula_variance, "dmFyaWFuY2U=.png"));
        statistics.addChild(formula(R.string.formula_standard_deviation, "c3RhbmRhcmRfZGV2aWF0aW9u.png"));
        groups.add(statistics);
        return groups;
    }

    static Formula formula(int resId, String line) {
        Formula formula = new Formula(resId);
        formula.addLine(line);
        return formula;
    }
}
