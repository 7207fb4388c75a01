/*
 * Shows the base-N display in the calculator activity, reusing the fragment registered under its
 * tag or creating one. Each install builds a new presenter from the activity, fragment and
 * keyboard view, and sets it on the activity before the fragment is shown.
 */
package app.display.setup;

import app.calc.keypad.FragmentInstaller;
import app.calculator.presenter.menu.ExpressionPresenter;
import app.ui.display.BaseNDisplayFragment;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;

/**
 * Installs the base-N display with the presenter that evaluates in a base and bit width.
 */
public class BaseNDisplayInstaller implements FragmentInstaller<CalculatorActivity> {
    @Override
    public void install(CalculatorActivity activity) {
        BaseNDisplayFragment displayFragment = (BaseNDisplayFragment) activity.findFragment(BaseNDisplayFragment.TAG);
        if (displayFragment == null) {
            displayFragment = BaseNDisplayFragment.setupButtons();
        }
        ExpressionPresenter presenter = new ExpressionPresenter(activity, displayFragment, activity.getKeyboardView());
        activity.setPresenter(presenter);
        activity.showFragment(displayFragment, BaseNDisplayFragment.TAG);
    }
}
