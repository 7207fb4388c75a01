/*
 * Base for the calculator's display fragments: it inflates the display layout, wires the
 * activity's zoom, upgrade, settings and formula buttons, restores the input cursor, and answers
 * the ActionBarHost callbacks by forwarding them to the InputDisplay, the scroll view or the
 * progress bar. onViewCreated loads SettingsStore before anything reads it. It then binds views
 * and buttons, restores cursor and subclass state, hides the progress bar and refreshes the
 * keyboard last. attachDelegate must run before setAdapter, setNavigationAdapter, showFormatResult
 * or the settings button, because they call the host without a null check. onPause saves keyboard
 * state, then the subclass hooks, and the cursor index and enable flag persist through the
 * instance-state Bundle.
 */
package app.display;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import app.calculator.presenter.AppDelegate;
import app.core.KeyboardController;
import app.mode.Mode;
import app.dialog.ResultPopup;
import app.info.AppActions;
import app.display2.EvalOptions;
import app.matrix2.ExprList;
import math.config.CalculateType;
import calc.result.Result;
import calc.result.VectorResult;
import app.settings3.SettingsStore;
import ui.scroll.ScrollableView;
import app.view.cursor.InputDisplay;
import app.view.cursor.ShareMenuHandler;
import com.soltavik.calc.casio.v2.view.display.FormulaView;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.formulas.FormulasActivity;
import com.soltavik.calc.casio.v2.premium.PremiumFeaturesActivity;
import com.soltavik.common.utils.ToastUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class DisplayFragment extends Fragment implements AppDelegate.ActionBarHost {
    /**
     * Bundle keys written in onSaveInstanceState and read back in restoreCursor; both constants
     * must stay paired with those two methods.
     */
    public static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    public static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";
    /**
     * Bound to the looper of the thread that constructs the fragment; setIcon, setLogo and
     * onNextPage post their work through it.
     */
    protected final Handler handler = new Handler();

    /**
     * Assigned in restoreCursor from R.id.display_input and returned by getInputDisplay; it stays
     * null until onViewCreated, which is why each forwarding method checks it first.
     */
    protected InputDisplay inputView;

    /**
     * progress bar for evaluate
     */

    protected ContentLoadingProgressBar progressBar;
    /**
     * text size for display
     */
    protected int textSize;

    /**
     * main controller for display
     */
    protected AppDelegate.DelegateHost controller;
    /**
     * Created in onViewCreated; updateStatus returns early while this is still null.
     */
    protected SettingsStore settings;

    /**
     * These three views are looked up in the whole activity, not in the fragment's layout, so each
     * update method guards against them being absent.
     */
    protected TextView angleModeView;
    protected TextView outputTypeView;
    protected View displayContainer;

    /**
     * If the keyboard holds a result, a format popup is anchored at the clicked view; with no
     * result it simulates a press of the btn_s_to_d key instead.
     */
    protected final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (controller == null) return;

            KeyboardController keyboard = controller.getViewHolder().getKeyboardController();
            Result result = keyboard.getResult();
            if (result != null) {
                showFormatResult(result, v);
            } else {
                controller.getViewHolder().clickButton(R.id.btn_s_to_d);
            }
        }
    };

    /**
     * Bound from R.id.display_scroll and used only by the page-scroll callbacks.
     */
    protected ScrollableView scrollView;

    /**
     * Every lookup here goes through the activity, so the activity's layout must already be
     * inflated; onViewCreated calls this after bindViews.
     */
    private void setupButtons() {

        //zoom in
        getActivity().findViewById(R.id.btn_zoom_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grows by 10% and truncates, e.g. 20 becomes 22, but always by at least 1, so 9
                // becomes 10.
                int fontSize = Math.max(settings.getDisplayFontSize() + 1, (int) (settings.getDisplayFontSize() * 1.1f));
                settings.setDisplayFontSize(fontSize);
                expand();
            }
        });

        //zoom out
        getActivity().findViewById(R.id.btn_zoom_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shrinks by 10% and truncates, e.g. 20 becomes 18 and 5 becomes 4.
                int fontSize = (int) (settings.getDisplayFontSize() * 0.9f);
                settings.setDisplayFontSize(fontSize);
                expand();
            }
        });

        //view premium
        getActivity().findViewById(R.id.btn_upgrade_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PremiumFeaturesActivity.class);
                // From the activity, so its 6032 branch recreates the calculator after a theme or font pick.
                getActivity().startActivityForResult(intent, 6032);
            }
        });

        //open settings
        getActivity().findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.openSettings();
            }
        });

        //formula
        final View btnMathFormulas = getActivity().findViewById(R.id.btn_math_formulas);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5f on both axes the button spins
        // about its own centre.
        final RotateAnimation mAnimation = new RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f);
        mAnimation.setDuration(getContext().getResources().getInteger(android.R.integer.config_longAnimTime));
        // A repeat count of 1 makes the spin play twice in total.
        mAnimation.setRepeatCount(1);
        mAnimation.setInterpolator(new BounceInterpolator());

        // The spin starts each time the view is created, because setupButtons runs from
        // onViewCreated.
        btnMathFormulas.startAnimation(mAnimation);
        btnMathFormulas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FormulasActivity.class);
                // Started from the fragment, not the activity, so a result with request code 0 is
                // routed to this fragment's onActivityResult.
                startActivityForResult(intent, 0);
            }
        });

    }

    private void updateOutputType(){
        if (outputTypeView == null) return;
        // Fraction mode shows the SYMBOLIC label; any other setting shows DECIMAL.
        CalculateType output = settings.isFractionMode() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL;
        outputTypeView.setText(output.getLabel());
    }

    /**
     * update angle mode
     * and show it on status bar of calculator
     */
    private void updateAngleMode() {
        if (angleModeView == null) return;
        angleModeView.setText(settings.getAngleUnit().getLabel());
    }

    /**
     * The cursor is first enabled and set up with defaults, then overridden by saved values, so a
     * fresh start always opens with the cursor enabled.
     */
    private void restoreCursor(View v, Bundle savedInstanceState) {
        inputView = (InputDisplay) v.findViewById(R.id.display_input);
        if (inputView instanceof FormulaView) {
            // A long press opens the expression menu: copy, paste, share.
            ((FormulaView) inputView).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    android.support.v7.widget.PopupMenu menu = new android.support.v7.widget.PopupMenu(getContext(), view);
                    menu.inflate(R.menu.menu_core_display);
                    menu.setOnMenuItemClickListener(new ShareMenuHandler((FormulaView) view));
                    menu.show();
                    return true;
                }
            });
        }
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorEnable(true);
            getInputDisplay().setup();
            getInputDisplay().updateCursor();

            // The scroll container is attached only when it is a ScrollableView; otherwise the
            // input display keeps no scroll view.
            View scrollParent = v.findViewById(R.id.display_input_scroll_view);
            if (scrollParent instanceof ScrollableView) {
                getInputDisplay().setScrollView((ScrollableView) scrollParent);
            }
            //restore state
            if (savedInstanceState != null) {
                // getInt returns 0 and getBoolean false for absent keys, e.g. when
                // onSaveInstanceState skipped writing because inputView was null, leaving the
                // cursor at 0 and disabled.
                int cursorIndex = savedInstanceState.getInt(CURSOR_INDEX_KEY);
                boolean cursorEnable = savedInstanceState.getBoolean(CURSOR_ENABLE_KEY);
                getInputDisplay().setCursorIndex(cursorIndex);
                getInputDisplay().setCursorEnable(cursorEnable);
            }
        }
    }

    /**
     * scrollView and displayContainer come from the fragment's root, while the progress bar and
     * status labels are found through the activity.
     */
    private void bindViews(View rootView) {
        scrollView = (ScrollableView) rootView.findViewById(R.id.display_scroll);
        displayContainer = rootView.findViewById(R.id.container_display);
        android.support.v4.app.FragmentActivity act = getActivity();
        progressBar = (ContentLoadingProgressBar) act.findViewById(R.id.progress_eval);
        angleModeView = (TextView) act.findViewById(R.id.txt_angle_mode);
        outputTypeView = (TextView) act.findViewById(R.id.txt_output_type);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keyboard state is saved first, then the subclass hooks saveState and saveMatrices in
        // that order.
        if (controller != null && controller.getViewHolder() != null) {
            KeyboardController controller = this.controller.getViewHolder().getKeyboardController();
            if (controller != null) controller.saveState();
        }
        saveState();
        saveMatrices();
    }

    /** Displays that keep their own data (the table input, the solver grid) write it here on pause. */
    public void saveState() {
    }

    /**
     * Empty hook called from onPause right after saveState.
     */
    public void saveMatrices() {
    }

    /** ...and read it back here when the view is made. */
    public void restoreState() {
    }

    @Override
    public int getHeight() {
        // Reports the cursor index, or 0 when no input display is bound.
        return getInputDisplay() != null ? getInputDisplay().getCursorIndex() : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new SettingsStore is created each time the view is made.
        settings = SettingsStore.create(getContext());
        bindViews(view);
        setupButtons();
        restoreCursor(view, savedInstanceState);
        restoreState();
        show();
        // The keyboard is refreshed last, after the cursor and subclass state are restored; it is
        // skipped when no host or view holder is attached.
        KeyboardController keyboard = controller != null && controller.getViewHolder() != null
                ? controller.getViewHolder().getKeyboardController() : null;
        if (keyboard != null) keyboard.refresh();
    }

    @Override
    public void attachDelegate(AppDelegate.DelegateHost controller) {
        this.controller = controller;
    }

    @Override
    public void setMenu(ExprList menu) {
        // The expression list is handed to the input display's setMode.
        if (getInputDisplay() != null) getInputDisplay().setMode(menu);
    }

    @Override
    public void updateStatus(EvalOptions options) {
        // Returns early when isAdded() is false, getActivity() is null or the view is not made yet
        // (onViewCreated asks the keyboard again), so the status bar is left untouched.
        if (!isAdded() || getActivity() == null || settings == null) return;
        // Each of the seven option flags toggles one status view between VISIBLE and GONE, so
        // hidden indicators take no space in the bar.
        boolean s = options.isAsync();
        getActivity().findViewById(R.id.txt_status_shift).setVisibility(s ? View.VISIBLE : View.GONE);

        s = options.isStrict();
        getActivity().findViewById(R.id.txt_status_alpha).setVisibility(s ? View.VISIBLE : View.GONE);

        s = options.isVerbose();
        getActivity().findViewById(R.id.txt_status_store).setVisibility(s ? View.VISIBLE : View.GONE);

        s = options.isTrace();
        getActivity().findViewById(R.id.txt_status_rcl).setVisibility(s ? View.VISIBLE : View.GONE);

        s = options.isDebug();
        getActivity().findViewById(R.id.txt_m_value).setVisibility(s ? View.VISIBLE : View.GONE);

        s = options.isCache();
        getActivity().findViewById(R.id.status_history_up).setVisibility(s ? View.VISIBLE : View.GONE);

        s = options.isLenient();
        getActivity().findViewById(R.id.status_history_down).setVisibility(s ? View.VISIBLE : View.GONE);

        updateAngleMode();

        //decimal format
        String displayFormatLabel = AppActions.getDisplayFormatLabel(getContext(), settings.getFormatType());
        ((TextView) getActivity().findViewById(R.id.txt_decimal_format)).setText(displayFormatLabel);

        Mode modeListener = options.getListener();
        // With no listener in the options the mode label is cleared to an empty string.
        String currentModeName = modeListener != null ? AppActions.getModeName(modeListener) : "";
        ((TextView) getActivity().findViewById(R.id.txt_mode)).setText(currentModeName);

        updateOutputType();
    }

    @Override
    public void setAdapter(Result result) {
        // The result is converted with the host's settings store, then shown through setMenu.
        ExprList expression = result.toExpression(controller.getSettingsStore());
        setMenu(expression);
    }

    /**
     * show dialog for display result in many format
     */
    protected final void showFormatResult(Result result, View root) {
        // Any exception from either branch is caught and printed, so a failing popup does not end
        // the click handler abnormally.
        try {
            if (result instanceof VectorResult) {
                VectorResult vectorResult = (VectorResult) result;
                // Vector results go to the host instead of a popup, and only the popup path logs
                // the analytics event.
                controller.setListener(vectorResult);
            } else {
                ResultPopup popup = new ResultPopup(getActivity(), result);
                popup.showAsDropDown(root);
                FirebaseAnalytics.getInstance(getActivity()).logEvent("click_show_result_format", new Bundle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intentionally left empty; subtitles are ignored by this display.
     */
    @Override
    public void setSubtitle(CharSequence subtitle) {

    }

    @Override
    public void setHomeEnabled(boolean b) {
        // Reuses the home flag to switch the input cursor on or off.
        if (getInputDisplay() != null) {
            getInputDisplay().setCursorEnable(b);
        }
    }

    @Override
    public void onNextPage() {
        // Waits 200 ms before scrolling. onPreviousPage scrolls at once, with FOCUS_UP in place of
        // FOCUS_DOWN.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.canScrollBy(View.FOCUS_DOWN, -1);
                }
            }
        }, 200);
    }

    @Override
    public void onPreviousPage() {
        if (scrollView != null) scrollView.canScrollBy(View.FOCUS_UP, -1);
    }

    /**
     * The first, last, refresh and close page callbacks are all forwarded to the input display
     * when one is bound.
     */
    @Override
    public void onFirstPage() {
        if (getInputDisplay() != null) getInputDisplay().onFirstPage();
    }

    @Override
    public void onLastPage() {
        if (getInputDisplay() != null) getInputDisplay().onLastPage();
    }

    @Override
    public void onRefresh() {
       if (getInputDisplay() != null) getInputDisplay().onRefresh();
    }

    @Override
    public void onClose() {
        if (getInputDisplay() != null) getInputDisplay().onClose();
    }

    @Override
    public void setIcon(final int icon) {
        // Posted through handler, so the toast is shown on that handler's looper rather than on
        // the caller's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(getActivity(), icon, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void setLogo(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(getActivity(), text, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public boolean isShowing() {
        // Always reports false for this display.
        return false;
    }

    @Override
    public void onBack() {

    }

    @Override
    public void setNavigationAdapter(Result result) {
        // Same conversion as setAdapter, but the list goes to setDeprecatedMenu instead of
        // setMenu.
        setDeprecatedMenu(result.toExpression(controller.getSettingsStore()));
    }

    @Override
    public void setDisplayOptions(int options) {
        // The int argument is used directly as the new cursor index.
        if (getInputDisplay() != null) getInputDisplay().setCursorIndex(options);
    }

    @Override
    public void show() {
        // INVISIBLE keeps the bar's layout space; dismiss is the counterpart that makes it visible
        // and indeterminate.
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hide() {
        // Moves the cursor back to index 0.
        if (getInputDisplay() != null) getInputDisplay().setCursorIndex(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved without an input display, so restoreCursor then falls back to the
        // Bundle defaults.
        if (getInputDisplay() != null) {
            outState.putInt(CURSOR_INDEX_KEY, getInputDisplay().getCursorIndex());
            outState.putBoolean(CURSOR_ENABLE_KEY, getInputDisplay().isCursorEnable());
        }
    }

    @Override
    public void expand() {
        // Re-reads the stored font size, applies it to the input, and then refreshes both status
        // labels.
        textSize = settings.getDisplayFontSize();
        if (getInputDisplay() != null) {
            getInputDisplay().setTextSize(textSize);
        }
        updateAngleMode();
        updateOutputType();
    }

    @Override
    public void collapse() {
        if (getInputDisplay() != null) {
            // Only requests a redraw of the input display; its content is unchanged.
            getInputDisplay().invalidate();
        }
    }

    @Override
    public void dismiss() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public InputDisplay getInputDisplay() {
        return inputView;
    }

    @Override
    public void clear() {
        // Both menus are reset to empty expression lists.
        setMenu(new ExprList());
        setDeprecatedMenu(new ExprList());
    }
}
