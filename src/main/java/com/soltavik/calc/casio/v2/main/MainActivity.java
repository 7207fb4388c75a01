package com.soltavik.calc.casio.v2.main;

import android.os.Bundle;

import app.calc.keypad.FragmentInstaller;
import app.display.setup.ComplexDisplayInstaller;
import app.display.setup.ComputeDisplayInstaller;
import app.display.setup.StatDisplayInstaller;
import app.mode.CalcMode;
import app.mode.Mode;

/**
 * The launcher: the calculator with its modes. switchMode installs the display and presenter of
 * a mode; modes without an installer yet keep the compute display.
 */
public class MainActivity extends CalculatorActivity {
    private static final String KEY_MODE = "MainActivity.mode";
    private Mode currentMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mode mode = savedInstanceState != null ? (Mode) savedInstanceState.getSerializable(KEY_MODE) : null;
        switchMode(mode != null ? mode : CalcMode.COMPUTE, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentMode != null) outState.putSerializable(KEY_MODE, currentMode);
    }

    /** Installs the display fragment and presenter of mode (fromUser: chosen in the mode dialog). */
    public void switchMode(Mode mode, boolean fromUser) {
        if (mode == null || (mode.equals(currentMode) && getPresenter() != null)) return;
        currentMode = mode;
        installerFor(mode).install(this);
    }

    public Mode getCurrentMode() {
        return currentMode;
    }

    protected FragmentInstaller<CalculatorActivity> installerFor(Mode mode) {
        if (CalcMode.COMPLEX.equals(mode)) {
            return new ComplexDisplayInstaller();
        } else if (CalcMode.STAT.equals(mode)) {
            return new StatDisplayInstaller();
        }
        return new ComputeDisplayInstaller();
    }
}
