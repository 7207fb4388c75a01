/*
 * Handles clicks on the statistics popup menu by matching each item's title text, since items
 * carry no ids. The checks run in a fixed order. Mode labels come first, then the localized edit
 * and calculation strings, then a switch over literal sum, variable, regression, min/max and
 * distribution titles. The first two groups act and return true at once. The switch cases act on
 * the StatView and then hand the item to the ModeKeyboardHolder superclass, as does any title with
 * no match.
 */
package app.stat.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import calc.ui.menu.BaseMenuFragment;
import app.stat.model.StatMode;
import app.token.stat.StatisticsFactory;
import app.util2.HtmlCompat;
import calc.ui.menu.ModeKeyboardHolder;

import com.soltavik.calc.casio.v2.R;

/**
 * Listener dropdown menu
 */
class StatMenuClickListener extends ModeKeyboardHolder implements PopupMenu.OnMenuItemClickListener {
    /**
     * The same object that is cast and handed to the superclass, kept under its StatView type for
     * the statistics calls.
     */
    private final StatView statView;

    StatMenuClickListener(StatView sheetView, View anchor) {
        // The cast requires every StatView passed here to also be a BaseMenuFragment, or a
        // ClassCastException follows.
        super((BaseMenuFragment) sheetView, anchor);
        this.statView = sheetView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A title matching a mode label switches to that mode and returns true without calling the
        // superclass. The comparison relies on HtmlCompat here producing the same text as
        // Html.fromHtml in StatMenuBuilder.
        for (StatMode statMode : StatMode.values()) {
            //click statistic type
            if (HtmlCompat.fromHtml(statMode.getLabel()).toString().equals(item.getTitle().toString())) {
                statView.setStatType(statMode);
                return true;
            }
        }
        // The edit and calculation titles are localized, so they are compared against formatString
        // results from the matrix host. These must equal the strings StatMenuBuilder got from its
        // own host, and each match returns true directly.
        String title = item.getTitle().toString();
        if (statView.getMatrixHost().formatString(R.string.stat_insert_a_row).equals(title)) {
            //insert a row
            statView.insertRow();
            return true;
        }
        if (statView.getMatrixHost().formatString(R.string.stat_delete_a_row).equals(title)) {
            //delete a row
            statView.deleteRow();
            return true;
        }
        if (statView.getMatrixHost().formatString(R.string.stat_delete_all).equals(title)) {
            //delete all
            statView.deleteAll();
            return true;
        }
        if (statView.getMatrixHost().formatString(R.string.stat_1_variable_calc).equals(title)) {
            //1-variable calculation
            statView.calc1Var();
            return true;
        }
        if (statView.getMatrixHost().formatString(R.string.stat_2_variable_calc).equals(title)) {
            //2-variable calculation
            statView.calc2Var();
            return true;
        }
        if (statView.getMatrixHost().formatString(R.string.stat_regression_calc).equals(title)) {
            //Regression calculation
            statView.calcRegression();
            return true;
        }

        // Remaining titles are matched literally. Each case breaks to the superclass call below,
        // and a title with no case reaches it too. Example: choosing min(x) inserts the minX
        // tokens and the method then returns whatever super.onMenuItemClick returns.
        switch (item.getTitle().toString()) {
            case "Data":
                // Data passes the current mode, unchanged, back to setStatType.
                statView.setStatType(statView.getStatType());
                break;
            case "\u2211x²":
                statView.insertTokens(StatisticsFactory.sumX2());
                break;
            case "\u2211x":
                statView.insertTokens(StatisticsFactory.sumX());
                break;
            case "\u2211x\u00b3":
                statView.insertTokens(StatisticsFactory.sumX3());
                break;
            case "\u2211x\u2074":
                statView.insertTokens(StatisticsFactory.sumX4());
                break;
            case "\u2211x\u00b2y":
                statView.insertTokens(StatisticsFactory.sumX2Y());
                break;
            case "\u2211y²":
                statView.insertTokens(StatisticsFactory.sumY2());
                break;
            case "\u2211y":
                statView.insertTokens(StatisticsFactory.sumY());
                break;
            case "\u2211xy":
                statView.insertTokens(StatisticsFactory.sumXY());
                break;
            case "n (Number of items)":
                statView.insertTokens(StatisticsFactory.numberOfItems());
                break;
            case "Mean_x (Mean of x)":
                statView.insertTokens(StatisticsFactory.meanX());
                break;
            case "\u03c3x (Population standard derivation)":
                statView.insertTokens(StatisticsFactory.populationStdX());
                break;
            case "sx (Sample standard derivation)":
                statView.insertTokens(StatisticsFactory.sampleStdX());
                break;
            case "Mean_y":
                statView.insertTokens(StatisticsFactory.meanY());
                break;
            case "\u03c3y (Population standard derivation)":
                statView.insertTokens(StatisticsFactory.populationStdY());
                break;
            case "sy (Sample standard derivation)":
                statView.insertTokens(StatisticsFactory.sampleStdY());
                break;
            case "min(x)":
                statView.insertTokens(StatisticsFactory.minX());
                break;
            case "max(x)":
                statView.insertTokens(StatisticsFactory.maxX());
                break;
            case "min(y)":
                statView.insertTokens(StatisticsFactory.minY());
                break;
            case "max(y)":
                statView.insertTokens(StatisticsFactory.maxY());
                break;
            case "Median":
                statView.insertTokens(StatisticsFactory.median());
                break;
            case "Q1":
                statView.insertTokens(StatisticsFactory.quantile1());
                break;
            case "Q3":
                statView.insertTokens(StatisticsFactory.quantile3());
                break;

            case "r Correlation":
                statView.insertTokens(StatisticsFactory.rCorrelation());
                break;
            case "A Coefficient":
                statView.insertTokens(StatisticsFactory.aCoefficient());
                break;
            case "B Coefficient":
                statView.insertTokens(StatisticsFactory.bCoefficient());
                break;
            case "C Coefficient":
                statView.insertTokens(StatisticsFactory.cCoefficient());
                break;
            case "x\u0302":
                statView.insertTokens(StatisticsFactory.estimateX());
                break;
            case "y\u0302":
                statView.insertTokens(StatisticsFactory.estimateY());
                break;
            // The three distribution items use insertFunction; every other case, including the
            // arrow-t item, uses insertTokens.
            case "Q":
                statView.insertFunction(StatisticsFactory.cdfNormalDistQ());
                break;
            case "P":
                statView.insertFunction(StatisticsFactory.cdfNormalDistP());
                break;
            case "R":
                statView.insertFunction(StatisticsFactory.cdfNormalDistR());
                break;
            case "\u21e8t":
                statView.insertTokens(StatisticsFactory.normalizeVariate());
                break;
        }

        // Reached after any switch case and for unmatched titles, but never after the early
        // returns above.
        return super.onMenuItemClick(item);
    }
}
