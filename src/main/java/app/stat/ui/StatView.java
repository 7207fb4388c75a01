/*
 * Operations the statistics menu listener invokes: switching and reading the stat mode, editing
 * rows of the data table, and running the one-, two-variable and regression calculations.
 */
package app.stat.ui;

import app.core.ExtendedKeyboardController;
import app.stat.model.StatMode;

/** view of statistic / phan tich thong ke. */
public interface StatView extends ExtendedKeyboardController {

    void setStatType(StatMode statType);

    StatMode getStatType();

    void applyStatType (StatMode key);

    void insertRow ();

    void deleteRow();

    void deleteAll();

    void calc1Var();

    void calc2Var();

    void calcRegression();
}
