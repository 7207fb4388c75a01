package app.display.setup;

import app.calc.keypad.FragmentInstaller;
import app.math.eval.ExpressionReader;
import app.vector.display.VectorDisplayFragment;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;

/**
 * Installs the vector display (results and the vector editor) with its presenter.
 */
public class VectorDisplayInstaller implements FragmentInstaller<CalculatorActivity> {
    @Override
    public void install(CalculatorActivity activity) {
        VectorDisplayFragment displayFragment = (VectorDisplayFragment) activity.findFragment(VectorDisplayFragment.TAG5);
        if (displayFragment == null) {
            displayFragment = VectorDisplayFragment.newInstance();
        }
        ExpressionReader presenter = new ExpressionReader(activity, displayFragment, activity.getKeyboardView());
        activity.setPresenter(presenter);
        activity.showFragment(displayFragment, VectorDisplayFragment.TAG5);
    }
}
