/*
 * Shows the matrix display in the calculator activity: the fragment found under its tag is reused,
 * otherwise setupButtons makes a new one. Each install builds a fresh SolvePresenter over the
 * activity, fragment and keyboard view and registers it before the fragment is shown.
 */
package app.display.setup;

import app.calc.keypad.FragmentInstaller;
import app.matrix.MatrixDisplayFragment;
import app.solve.SolvePresenter;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;

/**
 * Installs the matrix display (results and the matrix editor) with its presenter.
 */
public class MatrixDisplayInstaller implements FragmentInstaller<CalculatorActivity> {
    @Override
    public void install(CalculatorActivity activity) {
        MatrixDisplayFragment displayFragment = (MatrixDisplayFragment) activity.findFragment(MatrixDisplayFragment.TAG);
        if (displayFragment == null) {
            displayFragment = MatrixDisplayFragment.setupButtons();
        }
        SolvePresenter presenter = new SolvePresenter(activity, displayFragment, activity.getKeyboardView());
        activity.setPresenter(presenter);
        activity.showFragment(displayFragment, MatrixDisplayFragment.TAG);
    }
}
