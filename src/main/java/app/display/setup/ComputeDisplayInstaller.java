/*
 * Installs the ComputeDisplayFragment in the same order as the other installers. It finds the
 * fragment by tag and creates it through newInstance only when absent. It then wraps it with the
 * activity's keyboard view in a CalculatorPresenter, registers the presenter and shows the
 * fragment under that tag. openReader and startWorker each return null, and install reads neither
 * the sortKey nor the enabled field.
 */
package app.display.setup;

import app.calculator.presenter.CalculatorPresenter;
import calc.ui.display.ComputeDisplayFragment;
import app.calc.keypad.FragmentInstaller;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;

import java.io.LineNumberReader;

/**
 * Presenter installer
 */

public class ComputeDisplayInstaller implements FragmentInstaller<CalculatorActivity> {
    protected Comparable sortKey;
    protected Boolean enabled;

    private LineNumberReader openReader() {
        return null;
    }

    public Thread startWorker() {
        return null;
    }

    @Override
    public void install(CalculatorActivity activity) {
        ComputeDisplayFragment displayFragment = (ComputeDisplayFragment) activity.findFragment("ComputeDisplayFragment");
        if (displayFragment == null) {
            displayFragment = ComputeDisplayFragment.newInstance();
        }
        //install presenter
        CalculatorPresenter presenter = new CalculatorPresenter(activity, displayFragment, activity.getKeyboardView());
        activity.setPresenter(presenter);
        activity.showFragment(displayFragment, "ComputeDisplayFragment");
    }
}
