package app.display.setup;

import app.calc.keypad.FragmentInstaller;
import app.table.TableCalcPresenter;
import app.table.ui.TableFragment;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;

/**
 * Install for the table mode: the table display and the presenter that computes the table.
 */
public class TableDisplayInstaller implements FragmentInstaller<CalculatorActivity> {
    @Override
    public void install(CalculatorActivity activity) {
        TableFragment displayFragment = (TableFragment) activity.findFragment("TableDisplayFragment");
        if (displayFragment == null) {
            displayFragment = TableFragment.setupButtons();
        }
        TableCalcPresenter presenter = new TableCalcPresenter(activity, displayFragment, activity.getKeyboardView());
        activity.setPresenter(presenter);
        activity.showFragment(displayFragment, "TableDisplayFragment");
    }
}
