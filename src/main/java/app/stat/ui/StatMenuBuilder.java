/*
 * Builds and shows the statistics popup menu. show wraps the host activity in a themed context,
 * anchors a PopupMenu to the given view, fills it through buildMenu from the fragment's current
 * stat mode and editing state, and attaches a StatMenuClickListener. That listener maps each
 * clicked item back to an action by its title alone. Every title added here must therefore equal a
 * string the listener compares against.
 */
package app.stat.ui;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.text.Html;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

import app.solve.SolveContract;
import app.stat.model.StatMode;

import com.soltavik.calc.casio.v2.R;

import java.io.FilterInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

class StatMenuBuilder {
    /**
     * Title of the plain Data item; the listener matches it by the literal "Data" in its switch,
     * so the two must stay equal.
     */
    private static final String DATA_ITEM = "Data";
    public UnsupportedEncodingException encodingError;
    private final StatFragment view;
    private final SolveContract.Host context;

    StatMenuBuilder(StatFragment view, SolveContract.Host context) {
        this.view = view;
        this.context = context;
    }

    private void buildMenu(Menu menu) {
        StatMode statType = view.getStatType();
        //labels for the sum menu
        String[] labels = {"\u2211x\u00B2",      //0
                "\u2211x",        //1
                "\u2211x\u00B3",  //2
                "\u2211x\u2074"}; //3
        // Two-variable sums. Each entry here and in the arrays below is matched character for
        // character by a case in StatMenuClickListener's switch. A label changed without its case
        // is passed only to the superclass handler.
        String[] labels2 = {"\u2211x\u00B2",      //0
                "\u2211x",        //1
                "\u2211y\u00B2",  //2
                "\u2211y",        //3
                "\u2211xy",       //4
                "\u2211x\u00B3",  //5
                "\u2211x\u00B2y", //6
                "\u2211x\u2074"}; //7

        // Only the first four variable items, the x statistics, are offered in single-variable
        // modes.
        String[] singleStatisticsLabels = new String[]{"n (Number of items)",     //0
                "Mean_x (Mean of x)",       //1
                "\u03c3x (Population standard derivation)", //2
                "sx (Sample standard derivation)"           //3
        };

        String[] statisticsLabels = new String[]{"n (Number of items)",     //0
                "Mean_x (Mean of x)",       //1
                "\u03c3x (Population standard derivation)", //2
                "sx (Sample standard derivation)",  //3
                "Mean_y",                           //4
                "\u03c3y (Population standard derivation)", //5
                "sy (Sample standard derivation)"           //6
        };

        // The listener sends P, Q and R to insertFunction, while the arrow-t item goes to
        // insertTokens.
        String[] distributionLabels = new String[]{"P",
                "Q",
                "R",
                "\u21e8t",
        };

        // Unlike labels/labels2, the unsuffixed array here is the two-variable one;
        // single-variable modes get minMaxLabels2 with quartiles and median.
        String[] minMaxLabels = {
                "min(x)", "max(x)", "min(y)", "max(y)"
        };
        String[] minMaxLabels2 = {
                "min(x)", "max(x)", "Q1",
                "Median",
                "Q3"
        };

        boolean isSingleVariable = statType.isSingleVariable();
        //Add menu stat type
        SubMenu typeSub = menu.addSubMenu(context.formatString(R.string.stat_select_type));   //Stat type panel
        // One entry per StatMode, titled with its label rendered from HTML; the listener spots a
        // mode click by rendering the same label and comparing the plain text.
        for (StatMode statMode : StatMode.values()) {     //Add type panel all stat type
            typeSub.add(Html.fromHtml(statMode.getLabel()));
        }
        menu.add(DATA_ITEM);     //Add data panel
        // The edit submenu appears only while the data table is being edited.
        if (context.getView().isEditing()) {
            SubMenu editSub = menu.addSubMenu(R.string.editor_menu);
            for (String label : new String[]{context.formatString(R.string.stat_insert_a_row),
                    context.formatString(R.string.stat_delete_a_row),
                    context.formatString(R.string.stat_delete_all)}) {
                editSub.add(label);
            }
        }
        // The calculation items are added whether or not the table is being edited, since they
        // come before the early return below.
        if (isSingleVariable) {
            menu.add(context.formatString(R.string.stat_1_variable_calc));  //Add 1-variable calculation
        } else {
            menu.add(context.formatString(R.string.stat_2_variable_calc));  //Add 2-variable calculation
            menu.add(context.formatString(R.string.stat_regression_calc));  //Add regression calculation
        }

        //if in editing, don't show the remaining menus
        if (context.getView().isEditing()) {
            // While editing, the menu therefore holds only the type submenu, Data, the edit
            // submenu and the calculation items.
            return;
        }

        //add sigma
        String[] statisticsItems = isSingleVariable ? labels : labels2;
        SubMenu sumMenu = menu.addSubMenu(R.string.sum_menu);
        for (String label : statisticsItems) {
            sumMenu.add(label);
        }
        String[] paramsItems = isSingleVariable ? singleStatisticsLabels : statisticsLabels;
        SubMenu parameterSub = menu.addSubMenu(R.string.variable_menu);
        for (String label : paramsItems) {
            parameterSub.add(label);
        }

        if (isSingleVariable) {
            //Add distribution parameters
            SubMenu distSub = menu.addSubMenu(R.string.distribution_menu);
            for (String label : distributionLabels) {
                distSub.add(label);
            }
        } else {
            SubMenu rSub = menu.addSubMenu(R.string.regression_menu);
            ArrayList<String> rems = new ArrayList<>();
            rems.add("A Coefficient");
            rems.add("B Coefficient");
            // Quadratic regression gets a C coefficient and no r Correlation, and every other
            // two-variable mode gets r but no C. For example, quadratic lists A, B, C and the two
            // estimates, five items in all.
            if (statType == StatMode.QUADRATIC_REG) {
                rems.add("C Coefficient");
            }
            rems.add("x\u0302");
            rems.add("y\u0302");
            if (statType != StatMode.QUADRATIC_REG) {
                rems.add("r Correlation");
            }

            for (String s : rems) {
                rSub.add(s);
            }
        }
        //Add min max panel
        SubMenu minMaxSub = menu.addSubMenu(R.string.min_max_menu);

        if (isSingleVariable) {
            for (String minMaxLabel : minMaxLabels2) {
                minMaxSub.add(minMaxLabel);
            }
        } else {
            for (String minMaxLabel : minMaxLabels) {
                minMaxSub.add(minMaxLabel);
            }
        }
    }

    /**
     * Returns null and reads no state; the other three stream and error helpers below do the same.
     */
    private ClassNotFoundException findMissingClass() {
        return null;
    }

    private SecurityException checkAccess() {
        return null;
    }

    private FilterInputStream openFilteredStream() {
        return null;
    }

    public FilterInputStream getInputStream() {
        return null;
    }

    /** show popup menu for the given view */
    public void show(View anchor) {
        //create a stat popup menu
        Context context = new ContextThemeWrapper(this.context.getActivity(), R.style.SmallPopupMenuStyle);
        // Built on the themed wrapper, so the popup takes SmallPopupMenuStyle rather than the
        // activity's own theme.
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        // The menu is rebuilt on every show, so it reflects the stat mode and editing state at the
        // moment of the tap.
        buildMenu(popupMenu.getMenu());
        // The listener receives the same StatFragment, which it casts to BaseMenuFragment.
        popupMenu.setOnMenuItemClickListener(new StatMenuClickListener(view, anchor));
        popupMenu.show();
    }
}
