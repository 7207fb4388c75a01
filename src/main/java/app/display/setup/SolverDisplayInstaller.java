package app.display.setup;

import app.calc.keypad.FragmentInstaller;
import app.matrix.ui.ParamsDisplayFragment;
import app.mode.SolverMode;
import app.solver.SolverPresenter;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;

/**
 * Install for the equation, linear system and inequality modes: the coefficient grid of the mode
 * and the presenter that solves it.
 */
public class SolverDisplayInstaller implements FragmentInstaller<CalculatorActivity> {
    private final SolverMode mode;

    public SolverDisplayInstaller(SolverMode mode) {
        this.mode = mode;
    }

    @Override
    public void install(CalculatorActivity activity) {
        // The grid's shape comes from its mode, so each mode has its own tag.
        String tag = "ParamsDisplayFragment" + mode.getKey();
        ParamsDisplayFragment displayFragment = (ParamsDisplayFragment) activity.findFragment(tag);
        if (displayFragment == null) {
            displayFragment = ParamsDisplayFragment.newInstance(mode);
        }
        SolverPresenter presenter = new SolverPresenter(activity, displayFragment, activity.getKeyboardView());
        activity.setPresenter(presenter);
        activity.showFragment(displayFragment, tag);
    }
}
