/*
 * Installs the ComplexDisplayFragment: it reuses the instance found under its tag or builds one,
 * wraps it with the activity's keyboard view in a CalculatorPresenter, registers that presenter
 * and shows the fragment under the same tag.
 */
package app.display.setup;

import app.calculator.presenter.CalculatorPresenter;
import calc.ui.display.ComplexDisplayFragment;
import app.calc.keypad.FragmentInstaller;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;

/**
 * Presenter installer
 */

public class ComplexDisplayInstaller implements FragmentInstaller<CalculatorActivity> {
    @Override
    public void install(CalculatorActivity activity) {
        ComplexDisplayFragment displayFragment = (ComplexDisplayFragment) activity.findFragment("ComplexDisplayFragment");
        // When findFragment returns null a fresh instance is built; otherwise the found one is
        // reused, so the presenter always wraps the fragment that gets shown.
        if (displayFragment == null) {
            displayFragment = ComplexDisplayFragment.newComplexInstance();
        }
        //install presenter
        CalculatorPresenter presenter = new CalculatorPresenter(activity, displayFragment, activity.getKeyboardView());
        activity.setPresenter(presenter);
        activity.showFragment(displayFragment, "ComplexDisplayFragment");
    }
}
