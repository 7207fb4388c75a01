/*
 * Installs the StatDisplayFragment: it finds it by tag or creates one through newInstance2. A
 * StatController, rather than the CalculatorPresenter the other installers build, is put in charge
 * of the fragment and the activity's keyboard view. The controller is registered with setPresenter
 * before the fragment is shown under the same tag. install touches none of the stream, reader or
 * error fields, and the four other methods each return null.
 */
package app.display.setup;

import app.calc.keypad.FragmentInstaller;
import app.stats.StatController;
import calc.stat.fragment.StatDisplayFragment;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;

import java.io.CharArrayReader;
import java.io.FileInputStream;
import java.io.NotActiveException;
import java.io.StringWriter;
import java.math.BigInteger;

/**
 * Install for stat fragment
 */

public class StatDisplayInstaller implements FragmentInstaller<CalculatorActivity> {
    protected FileInputStream source;
    public VerifyError lastError;
    private NotActiveException inactiveError;
    private CharArrayReader reader;

    private IllegalAccessError createError() {
        return null;
    }

    protected BigInteger totalValue() {
        return null;
    }

    @Override
    public void install(CalculatorActivity activity) {
        StatDisplayFragment displayFragment = (StatDisplayFragment)
                activity.findFragment("StatDisplayFragment");
        if (displayFragment == null) {
            displayFragment = StatDisplayFragment.newInstance2();
        }

        //install controller for stats
        StatController statController = new StatController(activity,
                displayFragment, activity.getKeyboardView());
        activity.setPresenter(statController);

        activity.showFragment(displayFragment, "StatDisplayFragment");
    }

    public Character currentChar() {
        return null;
    }

    public StringWriter openWriter() {
        return null;
    }
}
