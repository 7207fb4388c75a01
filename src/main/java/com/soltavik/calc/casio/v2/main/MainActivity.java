package com.soltavik.calc.casio.v2.main;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.ads.AdxAdsManager;
import app.calc.keypad.FragmentInstaller;
import app.core.FullKeyboardFragment;
import app.dialog.AdsExitDialog;
import app.display.setup.BaseNDisplayInstaller;
import app.display.setup.ComplexDisplayInstaller;
import app.display.setup.ComputeDisplayInstaller;
import app.display.setup.MatrixDisplayInstaller;
import app.display.setup.StatDisplayInstaller;
import app.display.setup.VectorDisplayInstaller;
import app.display.setup.SolverDisplayInstaller;
import app.display.setup.TableDisplayInstaller;
import app.mode.CalcMode;
import app.mode.Mode;
import app.mode.SolverMode;
import app.remoteconfig.ConfigKeys;
import app.remoteconfig.ConfigProvider;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.common.utils.ToastUtil;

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
        FragmentInstaller<CalculatorActivity> installer = installerFor(mode);
        if (installer == null) {
            // This mode's screen is not in the app yet: the keyboard goes back to the mode in use.
            ToastUtil.show(this, R.string.msg_not_supported, Toast.LENGTH_SHORT);
            final FullKeyboardFragment keyboard = (FullKeyboardFragment) getKeyboardView();
            final Mode back = currentMode != null ? currentMode : CalcMode.COMPUTE;
            // Posted: the keyboard is still in the middle of switching to the picked mode.
            if (keyboard != null) getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    keyboard.setMode(back);
                }
            });
            return;
        }
        currentMode = mode;
        installer.install(this);
    }

    public Mode getCurrentMode() {
        return currentMode;
    }

    /** The installer of a mode's display and presenter; null for a mode whose screen is not ready. */
    protected FragmentInstaller<CalculatorActivity> installerFor(Mode mode) {
        if (CalcMode.COMPLEX.equals(mode)) {
            return new ComplexDisplayInstaller();
        } else if (CalcMode.COMPUTE.equals(mode)) {
            return new ComputeDisplayInstaller();
        } else if (CalcMode.STAT.equals(mode)) {
            return new StatDisplayInstaller();
        } else if (CalcMode.BASE_N.equals(mode)) {
            return new BaseNDisplayInstaller();
        } else if (CalcMode.MATRIX.equals(mode)) {
            return new MatrixDisplayInstaller();
        } else if (CalcMode.VECTOR.equals(mode)) {
            return new VectorDisplayInstaller();
        } else if (mode instanceof SolverMode) {
            return new SolverDisplayInstaller((SolverMode) mode);
        } else if (CalcMode.TABLE.equals(mode)) {
            return new TableDisplayInstaller();
        }
        return null;
    }

    /** The ad of the exit dialog, kept to show again. */
    private FrameLayout exitAd;

    /**
     * A free user leaves through the exit dialog and its ad when the remote configuration asks
     * for it; anyone else leaves at once.
     */
    @Override
    public void onBackPressed() {
        if (!ConnectivityCheck.isPremium(this) && ConfigProvider.getConfig().isEnabled(ConfigKeys.SHOW_ADS_ON_EXIT)) {
            if (adsManager == null) adsManager = new AdxAdsManager(this);
            if (exitAd == null) exitAd = new FrameLayout(this);
            if (adsManager.attachGroup(exitAd)) {
                AdsExitDialog.withAdView(exitAd).show(this, null);
                return;
            }
        }
        super.onBackPressed();
    }
}
