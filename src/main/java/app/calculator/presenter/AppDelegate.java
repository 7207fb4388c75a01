/*
 * Defines the contracts between a calculator delegate and the Android side. ViewHolder manages the
 * keyboard views and links back through attachHost, DelegateHost offers evaluation, dialogs,
 * settings and navigation, and ActionBarHost controls the bar and input display. The outer
 * abstract class adds two public fields and four helpers that return null.
 */
package app.calculator.presenter;

import android.app.Activity;

import app.core.KeyboardController;
import app.display2.EvalOptions;
import app.keyboard.button.ButtonMode;
import app.matrix2.ExprList;
import app.mode.Mode;
import app.settings3.SettingsStore;
import app.ui.ConstantsFragment;
import app.util.ResultFactory;
import app.view.cursor.InputDisplay;
import app.view.cursor.PageNavigator;
import calc.result.Result;
import calc.result.VectorResult;
import calc.task.CalcTask.ResultListener;
import graph.model.GraphList;
import math.config.EvaluateConfig;
import ui.multibutton.MultiButton;

import java.nio.LongBuffer;

/**
 * handle and lastError are public and unset here, so readers must allow for null.
 */
public abstract class AppDelegate {
    public Long handle;
    public Error lastError;

    private UnsatisfiedLinkError createLinkError() {
        return null;
    }

    private LongBuffer createLongBuffer() {
        return null;
    }

    protected ClassNotFoundException createNotFoundError() {
        return null;
    }

    protected CloneNotSupportedException createCloneError() {
        return null;
    }

    /**
     * Receives its DelegateHost through attachHost; getKeyboardController and getOverlay both
     * return a KeyboardController, and removeView takes the overlay one.
     */
    public interface ViewHolder {
        void attachHost(DelegateHost host);

        void clear();

        KeyboardController getKeyboardController();

        KeyboardController getOverlay();

        void setView(KeyboardController view);

        void setButtonMode(ButtonMode buttonMode);

        void setMenu(ExprList menu);

        void setVisibility(int visibility);

        void removeView(KeyboardController overlay);

        boolean isVisible();

        void setElevation(float v);

        void setMultiButton(MultiButton multiButton);

        void clickButton(int id);

        android.view.View getCurrentView();
    }

    /**
     * attachHost and attachDelegate receive this host. evaluate, evaluateWith and
     * evaluateWithFactory all deliver results through a ResultListener.
     */
    public interface DelegateHost {
        void showDecimalFormatDialog(ExprList dialog);

        /**
         * The three evaluation calls differ only in their extra argument: none, an EvaluateConfig,
         * or a ResultFactory.
         */
        void evaluate(ExprList expr, ResultListener listener);

        void evaluateWith(ExprList editor, ResultListener listener, EvaluateConfig config);

        void showConstants(ConstantsFragment.ConstantListener listener);

        void showDialogFragment(android.support.v4.app.DialogFragment fragment);

        /**
         * setActionBarHost here and attachDelegate on ActionBarHost each take the other side, so
         * host and bar can refer to each other.
         */
        void setActionBarHost(ActionBarHost host);

        void setMode(Mode navigation);

        void solveEquation(ExprList dialog, ResultListener target);

        String[] getStrings(int resId);

        String formatString(int resId, Object... args);

        EvaluateConfig getEvaluateConfig();

        /**
         * setListener takes a VectorResult while setCallback takes a ResultListener, so the two
         * accept different callback types.
         */
        void setListener(VectorResult callback);

        void setCallback(ResultListener callback);

        void launchGraph(GraphList graphList);

        void startActivityOfType(Class<? extends Activity> clazz);

        void reportException(Exception exception);

        void setTitle(String title);

        void putExpression(String key, String str);

        String describeException(Exception exception);

        /**
         * ResultFactory here is app.util.ResultFactory, because the single-type import takes
         * precedence over the class of that name in this package.
         */
        void evaluateWithFactory(ExprList list, ResultFactory rect, ResultListener callback);

        boolean isKeyboardShown();

        android.support.v7.app.AppCompatActivity getActivity();

        void openSettings();

        void applySettings();

        ViewHolder getViewHolder();

        SettingsStore getSettingsStore();

        ActionBarHost getActionBarHost();

        /** Controllers waiting under the one in use (e.g. the expression under a value prompt). */
        java.util.Stack<calc.ui.menu.BaseMenuFragment> getMenuStack();
    }

    /**
     * Extends PageNavigator, so an implementation must also supply that interface's methods.
     */
    public interface ActionBarHost extends PageNavigator {
        void show();

        void hide();

        boolean isShowing();

        void collapse();

        void expand();

        void setSubtitle(CharSequence subTitle);

        void setNavigationAdapter(Result adapter);

        void setAdapter(Result adapter);

        void setLogo(String logo);

        void setIcon(int v);

        void setDisplayOptions(int pos);

        void setHomeEnabled(boolean canSlide);

        void updateStatus(EvalOptions mode);

        /** Empties the input and result lines. */
        void clear();

        InputDisplay getInputDisplay();

        void attachDelegate(DelegateHost delegate);

        /**
         * setMenu takes the same ExprList argument as setDeprecatedMenu below and carries no
         * deprecation.
         */
        void setMenu(ExprList menu);

        void dismiss();

        int getHeight();

        void onBack();

        @Deprecated
        void setDeprecatedMenu(ExprList menu);
    }
}
