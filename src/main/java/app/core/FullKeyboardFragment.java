/*
 * Keyboard fragment that turns key presses into mode changes, sound and vibration feedback, and
 * calls on an attached KeyboardController. A mode chosen from the mode dialog, the saved bundle or
 * setMode swaps the mode fragment and tells the delegate host. Crossing into or out of base-n also
 * rebuilds the keyboard layout. Keys with fixed ids (keyboard paging, mode dialog, settings) are
 * handled here, and every other key goes to the controller's onKeyClick. Changes to the sound,
 * scrolling, decimal separator and division sign preferences update this fragment's views, and
 * other keys go to the controller. The controller gets the delegate, button mode and any pending
 * expression once both controller and delegate are present.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.calc.basen.BaseNCalculatorPresenter;
import calc.ui.menu.BaseMenuFragment;
import calc.ui.menu.ComplexMenuFragment;
import app.calc.ui.HistoryAdapter;
import app.calc.keyboard.KeyboardLayout;
import app.calculator.presenter.AppDelegate.DelegateHost;
import app.calc.matrix.MatrixFragment;
import app.mode.CalcMode;
import app.mode.Mode;
import app.mode.SolverMode;
import app.mode.EquationMode;
import app.mode.InequalityMode;
import app.mode.ModeRegistry;
import app.mode.SystemEquationMode;
import app.matrix.presenter.MatrixPresenter;
import app.solve.handler.equations.CubicResultHandler;
import app.solve.handler.equations.LinearResultHandler;
import app.solve.handler.equations.QuadraticResultHandler;
import app.solve.handler.list.ListResultHandler;
import app.solve.handler.list.PairResultHandler;
import app.solve.handler.single.SingleResultHandler;
import app.stat.ui.StatFragment;
import app.table.ui2.TableFragment;
import app.vector.menu.VectorEditorFragment;
import app.calc.base.ConversionFragment;
import app.clipboard.ExpressionClipboardManager;
import app.export.PlainTextExporter;
import app.matrix2.ExprList;
import calc.token2.Token;
import app.expression.ExpressionConverter;
import app.util2.ClipboardHelper;
import ui.multibutton.MultiButton;
import app.keyboard.button.ButtonMode;
import app.view.cursor.PageNavigator;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.converter.ConverterActivity;
import com.soltavik.calc.casio.v2.formulas.FormulasActivity;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;
import com.soltavik.calc.casio.v2.view.calcbutton.AutofitCalcText;
import com.soltavik.common.utils.ToastUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Fields used here but not declared in this class (settings, buttons, viewPager,
 * keyboardGestureView, keyboardFactory, defaultMode) are inherited.
 */
public class FullKeyboardFragment extends CalcHost
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        android.view.View.OnClickListener, android.view.View.OnLongClickListener,
        View.OnTouchListener, PageNavigator {
    /**
     * Returned by getFragmentTag and used as the log tag in updateFromSettings.
     */
    public static final String TAG = "FullKeyboardFragment";
    /**
     * Bundle key that onSaveInstanceState writes the current mode under and onViewCreated reads back; controller state
     * shares the same bundle, so its keys must differ.
     */
    public static final String MODE_KEY = "KEY_MODE";
    /**
     * Set by newInstance and read in onViewCreated; when false, onClick ignores every key and no mode is
     * set.
     */
    protected static final String EXTRA_ACTIVE_KEY = "EXTRA_ACTIVE";

    /**
     * controller to control keyboard
     */
    private KeyboardController controller = null;
    /**
     * vibrator for key press feedback
     */
    private Vibrator vibrator;

    /**
     * Kept so showModeDialog can dismiss a dialog that is still showing before building a new one,
     * and so the item listener can close it after a pick.
     */
    private Dialog dialog;

    /**
     * Rebuilt by initSound each time a view is created; the sound-path preference unloads and
     * reloads the key sound in this same pool.
     */
    private SoundPool soundPool;
    private AudioManager audioManager;
    /**
     * -1 means no load has been requested yet, so the sound-path handler skips stop and unload on
     * its first run.
     */
    private int soundId = -1;
    /** The stream the last key sound plays on; 0 before any played. */
    private int streamId = 0;
    /**
     * true if sound loaded, false if not
     */
    private boolean soundLoaded = false;

    /**
     * Null until the first mode is applied. setMode compares it with == to skip a repeated mode
     * and reads it before reassigning it, to tell whether base-n is being left.
     */
    private Mode currentMode = null;
    /**
     * Holds an expression that arrived while no controller was attached; cleared once a controller
     * with a delegate present takes it.
     */
    private
    @Nullable
    ExprList pendingInput;
    /**
     * Null until setDelegate; mode changes and page actions skip their host calls while it is
     * null.
     */
    private DelegateHost listener;
    /**
     * Replaced by the arguments value in onViewCreated, so the initial true only matters before
     * the view exists.
     */
    private boolean active = true;

    /**
     * The flag travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static FullKeyboardFragment newInstance(boolean active) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_ACTIVE_KEY, active);
        FullKeyboardFragment fragment = new FullKeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Core mode switch. fireAnalytic is true only for a pick from the mode dialog; then the
     * activity is told of the selection and the unit converter opens as its own activity instead
     * of a fragment. Each recognised mode removes the old mode fragment, shows its new one, then
     * tells the delegate.
     */
    private void setMode(Mode mode, boolean fireAnalytic) {
        if (getContext() != null) {
            // The event name appends the mode's string form. It is logged before the
            // unchanged-mode check, so reselecting the current mode still logs an event.
            FirebaseAnalytics.getInstance(getContext()).logEvent("change_mode" + mode, new Bundle());
        }
        // Uses ==, so only the identical instance counts as unchanged; the branches below compare
        // CalcMode constants with equals.
        if (currentMode == mode) return;// dont do anything if not have a change

        if (fireAnalytic) {
            FragmentActivity activity = getActivity();
            if (activity instanceof CalculatorActivity) {
                ((CalculatorActivity) activity).onModeSelected();
            }
        }

        // CalcMode constants are tested before the instanceof tests for solver modes. A mode that
        // matches no branch shows no fragment, but it still reaches the keyboard check and becomes
        // currentMode.
        if (CalcMode.COMPUTE.equals(mode)) {
            //computation mode
            removeModeFragment();
            showModeFragment(new BaseMenuFragment());
            if (listener != null) {
                listener.setMode(mode);
            }
        } else if (CalcMode.COMPLEX.equals(mode)) {
            //complex number mode
            removeModeFragment();
            showModeFragment(new ComplexMenuFragment());
            if (listener != null) {
                listener.setMode(mode);
            }
        } else if (CalcMode.STAT.equals(mode)) {
            //statistic mode
            removeModeFragment();
            showModeFragment(new StatFragment());
            if (listener != null) {
                listener.setMode(mode);
                // Runs only when a delegate is set. It needs an attached controller and a view,
                // because both are dereferenced here.
                getController().onViewDoubleTap(getView().findViewById(R.id.btn_one));
            }
        } else if (CalcMode.BASE_N.equals(mode)) {
            //base n mode
            removeModeFragment();
            showModeFragment(new BaseNCalculatorPresenter());
            if (listener != null) {
                listener.setMode(CalcMode.BASE_N);
            }
        } else if (CalcMode.TABLE.equals(mode)) {
            //table mode
            removeModeFragment();
            showModeFragment(new TableFragment());
            if (listener != null) {
                listener.setMode(CalcMode.TABLE);
            }

        } else if (CalcMode.MATRIX.equals(mode)) {
            //matrix mode
            removeModeFragment();
            showModeFragment(new MatrixFragment());
            if (listener != null) {
                listener.setMode(CalcMode.MATRIX);
                getController().onViewFocus(getView().findViewById(R.id.btn_four));
            }
        } else if (CalcMode.VECTOR.equals(mode)) {
            //vector editor mode
            removeModeFragment();
            showModeFragment(new VectorEditorFragment());
            if (listener != null) {
                listener.setMode(CalcMode.VECTOR);
                getController().onViewHover(getView().findViewById(R.id.btn_five));
            }
        } else if (mode instanceof InequalityMode) {
            //inequality mode
            MatrixPresenter fragment = new MatrixPresenter((SolverMode) mode)
                    .setSolver(new SingleResultHandler());
            removeModeFragment();
            showModeFragment(fragment);
            if (listener != null) {
                listener.setMode(mode);
            }

        } else if (mode instanceof EquationMode) {
            //equation mode
            EquationMode equationMode = (EquationMode) mode;
            // Degree 2 gets a pair-result handler; any other degree gets a list-result handler.
            int degree = equationMode.getDegree();
            if (degree == 2) {
                MatrixPresenter fragment = new MatrixPresenter((SolverMode) mode)
                        .setSolver(new PairResultHandler());
                removeModeFragment();
                showModeFragment(fragment);
                if (listener != null) {
                    listener.setMode(mode);
                }
            } else {
                MatrixPresenter fragment = new MatrixPresenter((SolverMode) mode)
                        .setSolver(new ListResultHandler());
                removeModeFragment();
                showModeFragment(fragment);
                if (listener != null) {
                    listener.setMode(mode);
                }
            }
        } else if (mode instanceof SystemEquationMode) {
            //system equations mode
            int count = ((SystemEquationMode) mode).getCount();
            // Counts 2, 3 and 4 pick the linear, quadratic and cubic handlers. Any other count
            // shows nothing and skips the delegate, yet currentMode is still updated below.
            switch (count) {
                case 2:
                    MatrixPresenter fragment = new MatrixPresenter((SolverMode) mode)
                            .setSolver(new LinearResultHandler());
                    removeModeFragment();
                    showModeFragment(fragment);
                    if (listener != null) {
                        listener.setMode(mode);
                    }
                    break;
                case 3:
                    // Reuses the variable declared in case 2, since all cases of a switch share
                    // one scope.
                    fragment = new MatrixPresenter((SolverMode) mode)
                            .setSolver(new QuadraticResultHandler());
                    removeModeFragment();
                    showModeFragment(fragment);
                    if (listener != null) {
                        listener.setMode(mode);
                    }
                    break;
                case 4:
                    fragment = new MatrixPresenter((SolverMode) mode).setSolver(new CubicResultHandler());
                    removeModeFragment();
                    showModeFragment(fragment);
                    if (listener != null) {
                        listener.setMode(mode);
                    }
                    break;
            }
        } else if (mode.equals(ModeRegistry.UNIT_CONVERTER)) {
            //unit convertion mode
            if (fireAnalytic) {
                // From the dialog with a delegate, the converter activity starts and the early
                // return leaves currentMode and the keyboard untouched. Without a delegate,
                // nothing is shown, but currentMode still becomes the converter.
                if (listener != null) {
                    listener.startActivityOfType(ConverterActivity.class);
                    return;
                }
            } else {
                // A non-dialog switch, such as a restored or default mode, shows the converter
                // inline as a fragment.
                ConversionFragment fragment = new ConversionFragment();
                removeModeFragment();
                showModeFragment(fragment);
                if (listener != null) {
                    listener.setMode(mode);
                }
            }
        }

        //change keyboard
        if (currentMode == CalcMode.BASE_N) {
            // The layout is swapped only across the base-n boundary, using the previous mode.
            // Going from BASE_N to COMPUTE takes this branch and rebuilds the provider's keyboard.
            // Going from COMPUTE to BASE_N takes the next branch and installs KeyboardLayout. Both
            // reinflate the view.
            keyboardFactory = new ContextKeyboardProvider(getContext()).createKeyboard(this);
            inflateKeyboard(getView());
        } else if (mode == CalcMode.BASE_N) {
            keyboardFactory = new KeyboardLayout(this);
            inflateKeyboard(getView());
        }
        // Assigned last so the keyboard checks above still see the previous mode.
        currentMode = mode;
    }

    /**
     * Puts the keyboard in a mode: before the keyboard is shown, it starts in that mode.
     */
    public void setMode(Mode mode) {
        // Without a view, the mode is stored as defaultMode, which onViewCreated applies when the
        // saved state holds no mode.
        if (getView() == null) {
            defaultMode = mode;
        } else {
            setMode(mode, false);
        }
    }

    /**
     * Releases any earlier pool, builds a new one and requests the key sound. soundLoaded turns
     * true asynchronously when loading completes, so playKeySound stays silent until then.
     */
    private void initSound() {
        if (soundPool != null) {
            soundPool.release();
        }
        int api = Build.VERSION.SDK_INT;
        // SoundPool.Builder and AudioAttributes exist from API 21; older systems use the
        // constructor with one stream on the notification stream.
        if (api >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes)
                    .setMaxStreams(10)
                    .build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        }
        // Both callback arguments are ignored, so any completion sets the flag; nothing in this
        // class sets it back to false.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                soundLoaded = true;
            }
        });
        // A missing or unreadable asset is only logged, and soundId keeps its previous value.
        try {
            // Get a AssetFileDescriptor from asset manager
            String path = settings.getSoundPath();
            AssetFileDescriptor afd = getContext().getAssets().openFd(path);
            try {
                soundId = soundPool.load(afd, 1);
            } finally {
                // Closing in finally releases the descriptor even if load throws.
                afd.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // playKeySound reads the media stream's volume through this manager.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Plays at the media volume as a fraction of its maximum; for example, 6 of 15 gives 0.4 on
     * both channels, with priority 1, no loop and normal rate.
     */
    private void playKeySound() {
        if (settings.isPlaySoundOn()) {
            // Getting the user sound settings
            float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = actualVolume / maxVolume;
            // Is the sound loaded already?
            if (soundLoaded) {
                // The stream id is kept so onDestroy and a sound-path change can stop a sound that
                // is still playing.
                streamId = soundPool.play(soundId, volume, volume, 1, 0, 1f);
            }
        }
    }

    /**
     * Releases the sound pool and unregisters the preference listener that onStart registered. The
     * pool cannot be used after release; onViewCreated runs initSound again when a view is created.
     */
    @Override
    public void onDestroy() {
        // release sound pool
        soundPool.stop(streamId);
        soundPool.release();
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    /**
     * Order matters: the vibrator and sound pool come first, then the preferences are applied. An
     * active keyboard then restores its saved mode before the controller's own saved state, or
     * applies defaultMode when none is saved.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        initSound();
        // Needs the pool from initSound, because the sound-path case unloads and loads sounds in
        // it.
        updateFromSettings();

        // An inactive keyboard gets no mode here, so this fragment shows no mode fragment for it.
        active = getArguments().getBoolean(EXTRA_ACTIVE_KEY);
        if (active) {
            if (savedInstanceState != null && savedInstanceState.containsKey(MODE_KEY)) {
                // The mode is applied before the controller reads its entries from the same
                // bundle.
                setMode((Mode) savedInstanceState.getSerializable(MODE_KEY), false);
                KeyboardController controller = getController();
                if (controller != null) {
                    controller.restoreInstanceState(savedInstanceState);
                }
            } else {
                // defaultMode may hold a mode passed to setMode before the view existed.
                setMode(defaultMode, false);
            }
        }
    }


    /**
     * Forwards the delegate to a controller that is already attached, but leaves button mode and
     * pendingInput to setController.
     */
    @Override
    public void setDelegate(DelegateHost delegate) {
        this.listener = delegate;
        KeyboardController controller = getController();
        if (controller != null) {
            controller.setDelegate(delegate);
        }
    }

    /**
     * Only when both a controller and a delegate exist does it sync the button mode, pass the
     * delegate on and flush pendingInput. Passing null just detaches the controller.
     */
    @Override
    public void setController(KeyboardController controller) {
        this.controller = controller;
        KeyboardController keyboardController = this.controller;
        if (keyboardController != null && listener != null) {
            setButtonMode(keyboardController.getButtonMode());
            keyboardController.setDelegate(listener);

            //insert expression if any
            if (pendingInput != null) {
                keyboardController.setExpression(pendingInput);
                pendingInput = null;
            }
        }
    }

    /**
     * With a controller attached, the expression goes straight in and any older pending one is
     * dropped; otherwise it replaces the pending one, so only the latest waits.
     */
    @Override
    public void setPendingInput(ExprList expr) {
        if (getController() != null) {
            pendingInput = null;
            getController().setExpression(expr);
            return;
        }
        this.pendingInput = expr;
    }

    /**
     * Each multi-button selects the variant matching the controller's button mode.
     */
    @Override
    public void setButtonMode(ButtonMode buttonMode) {
        for (MultiButton b : buttons) {
            b.selectByType(buttonMode);
        }
    }

    /**
     * Prefers the app's expression clipboard and parses the system clipboard text only when that
     * is empty. Any exception while reading, parsing or inserting shows the invalid-input toast.
     */
    @Override
    public void pasteExpression() {
        try {
            // first try the expression clipboard
            ExpressionClipboardManager manager = ExpressionClipboardManager.getInstance();
            ExprList lastExpression = manager.getExpression(getContext());
            if (lastExpression == null) {
                // not found, fall back to system
                CharSequence text = ClipboardHelper.getClipboardText(getContext());
                if (text != null) {
                    lastExpression = ExpressionConverter.parse(text.toString()); //parse normal expression
                }
            }
            if (lastExpression == null) {
                ToastUtil.show(getActivity(), R.string.clipboard_empty, Toast.LENGTH_SHORT);
                return;
            }

            KeyboardController controller = getController();
            // Inserts only when a controller, a delegate and its action bar host all exist;
            // otherwise the paste ends silently.
            if (controller != null && listener != null && listener.getActionBarHost() != null) {
                // insertTokens takes an array, so the list is copied into one of exactly its size.
                Token[] tokens = new Token[lastExpression.size()];
                lastExpression.toArray(tokens);
                controller.insertTokens(tokens);
            }
        } catch (Exception e) {
            ToastUtil.show(getActivity(), R.string.invalid_input, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }

    }

    /**
     * Without a controller only the cannot-copy toast appears; an export or store failure shows
     * the exception's message as the toast.
     */
    @Override
    public void copyExpression() {
        KeyboardController controller = getController();
        if (controller != null) {
            try {
                PlainTextExporter exporter = new PlainTextExporter();
                ExprList expression = controller.getExpression();
                String plainText = exporter.export(expression);
                // Stores the structured expression together with its plain-text export, so
                // pasteExpression can restore tokens rather than reparse text.
                ExpressionClipboardManager.getInstance().setExpression(getContext(),
                        expression, plainText);
                ToastUtil.show(getActivity(), R.string.copied, Toast.LENGTH_SHORT);
            } catch (Exception e) {
                ToastUtil.show(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.show(getActivity(), R.string.cannot_copy, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Does nothing unless settings and the vibrator exist and vibration is switched on.
     */
    public void vibrate() {
        if (settings != null
                && vibrator != null
                && settings.isVibrate()) {
            try {
                // The strength setting is passed as the vibration length in milliseconds, and any
                // exception from the vibrator is dropped.
                vibrator.vibrate(settings.getVibrateStrength());
            } catch (Exception ignored) {
            }
        }
    }

    public String getFragmentTag() {
        return TAG;
    }

    /**
     * This keyboard never reports itself expanded.
     */
    public boolean isExpanded() {
        return false;
    }

    @Override
    public void onNextPage() {

    }

    @Override
    public void onPreviousPage() {

    }

    /**
     * This and the three page actions below forward to the delegate's action bar host, then
     * vibrate; without a delegate they do nothing.
     */
    @Override
    public void onFirstPage() {
        if (listener != null) {
            listener.getActionBarHost().onFirstPage();
            vibrate();
        }
    }

    @Override
    public void onLastPage() {
        if (listener != null) {
            listener.getActionBarHost().onLastPage();
            vibrate();
        }
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.getActionBarHost().onRefresh();
            vibrate();
        }
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.getActionBarHost().onClose();
            vibrate();
        }
    }

    /**
     * Replays the change handler for each preference this fragment handles, so its views match
     * settings without a real change event. The null preferences argument is harmless because
     * these cases read from settings.
     */
    @Override
    public void updateFromSettings() {
        Log.d(TAG, "updateFromSettings() called");
        //key changed event for sound path
        onSharedPreferenceChanged(null, getString(R.string.key_sound_path));
        //key changed event for scroll lock
        onSharedPreferenceChanged(null, getString(R.string.key_page_scroll));
        // Shares the page-scroll branch, so that branch runs twice here with the same result.
        onSharedPreferenceChanged(null, getString(R.string.key_keyboard_scroll));
        //key changed event for decimal separator
        onSharedPreferenceChanged(null, getString(R.string.key_pref_decimal_separator));
        onSharedPreferenceChanged(null, getString(R.string.pref_key_division_sign));
    }

    @Override
    public KeyboardController getController() {
        return controller;
    }

    //simulate a button click
    @Override
    public void clickById(int buttonId) {
        // Goes through onClick, so the click is ignored on an inactive keyboard; only the first
        // button with the id is clicked, and no match does nothing.
        for (MultiButton button : this.buttons) {
            if (button instanceof View && button.getId() == buttonId) {
                onClick((View) button);
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The mode is saved only once one is set; when KEY_MODE is missing, onViewCreated falls
        // back to defaultMode.
        if (currentMode != null) {
            outState.putSerializable(MODE_KEY, currentMode);
        }
        KeyboardController controller = getController();
        if (controller != null) {
            controller.saveToBundle(outState);
        }
    }

    /**
     * Builds a fresh mode dialog on each call and hands it to ToastUtil.show, then fills its list.
     * Picking a mode switches through the dialog path, and the document action opens the formulas
     * screen for that mode's formula id.
     */
    protected void showModeDialog(View view) {
        // Dismissing first keeps two mode dialogs from stacking.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(R.layout.dialog_select_mode);

        dialog = builder.create();

        ToastUtil.show(getActivity(), dialog);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        HistoryAdapter adapter = new HistoryAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setListener(new HistoryAdapter.ItemListener() {
            @Override
            public void onItemClick(Mode d) {
                dialog.dismiss();
                // The only caller that passes true, which makes the activity notification and the
                // converter activity apply.
                setMode(d, true);
            }

            @Override
            public void onDocumentClick(Mode d) {
                FirebaseAnalytics.getInstance(getContext()).logEvent("open_math_formulas", new Bundle());
                Intent intent = new Intent(getActivity(), FormulasActivity.class);
                intent.putExtra(FormulasActivity.EXTRA_DOCUMENT_ID,
                        d.getFormulaId());
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Registration here pairs with the unregistration in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .registerOnSharedPreferenceChangeListener(this);

    }


    @Override
    public void onClick(View button) {
        // Inactive keyboards drop every click, including those that clickById and onLongClick
        // simulate.
        if (!active) return;//only handle click event for active keyboard
        int id = button.getId();
        switch (id) {

            // The premium and default keyboard buttons move the pager to pages 1 and 0.
            case R.id.btn_premium_keyboard:
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.btn_default_keyboard:
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.btn_modes:
            case R.id.txt_mode:
                showModeDialog(button);
                break;
            case R.id.btn_setting:
                if (listener != null) {
                    listener.openSettings();
                }
                break;
            // The catch takes any exception from the controller, not only the case of a missing
            // controller.
            default:
                try {
                    //handle button click action
                    getController().onKeyClick(button);
                } catch (Exception failed) {
                    //--nothing to do if no controller attach; a failed action shows as the mode's error
                    if (getController() instanceof BaseMenuFragment) ((BaseMenuFragment) getController()).reportError(failed);
                }
                break;
        }

    }


    /**
     * A long press acts as shift plus the key: it vibrates, clicks shift through clickById, then
     * clicks the pressed key. Returning true consumes the event, so no normal click follows.
     */
    @Override
    public boolean onLongClick(View v) {
        vibrate();
        clickById(R.id.btn_shift);
        onClick(v);
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Also returns for a null context or key, which covers preference events that arrive while
        // the fragment is detached.
        if (!isAdded()) {
            return;
        }
        if (getContext() == null || key == null)
            return;
        if (key.equals(getString(R.string.key_sound_path))) {
            try {
                // If we already have a soundId, stop it
                String path = settings.getSoundPath();
                // Stops the last played stream and unloads the old sample before loading the new
                // path into the same pool.
                if (soundId != -1) {
                    soundPool.stop(streamId);
                    soundPool.unload(soundId);
                }
                AssetFileDescriptor afd = getContext().getAssets().openFd(path);
                try {
                    soundId = soundPool.load(afd, 1);
                } finally {
                    afd.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key.equals(getString(R.string.key_page_scroll))
                || key.equals(getString(R.string.key_keyboard_scroll))) {
            // For example, page scroll on and keyboard scroll on give paging true and gestures
            // false; page scroll off and keyboard scroll on give paging false and gestures true.
            boolean scrollPage = settings.isPageScroll();
            // keyboard gestures only when page scrolling is off
            boolean scrollKeyboard = !scrollPage && settings.isKeyboardScroll();

            if (viewPager != null) {
                viewPager.setPagingEnabled(scrollPage);
            }

            if (keyboardGestureView != null) {
                keyboardGestureView.setGestureEnable(scrollKeyboard);
                // This fragment is registered as the scroll listener each time either scroll
                // preference is applied.
                keyboardGestureView.setOnScrollListener(this);
            }
        } else if (key.equals(getString(R.string.key_pref_decimal_separator))) {
            final char decimalSeparator = settings.getDecimalSeparatorChar();
            //change decimal button
            for (MultiButton b : this.buttons) {
                // Every button with the separator id gets the new character; unlike the
                // division-sign loop, this loop does not stop at the first match.
                if (b instanceof TextView && b.getId() == R.id.btn_decimal_separator) {
                    ((TextView) b).setText(String.valueOf(decimalSeparator));
                }
            }
        } else if (key.equals(getString(R.string.pref_key_division_sign))) {
            final String divisionSign = settings.getDivisionSign().toString();

            //change division sign
            for (MultiButton b : this.buttons) {
                // Only an AutofitCalcText with the division id is updated, and the loop stops at
                // the first one found.
                if (b instanceof AutofitCalcText && b.getId() == R.id.btn_divied) {
                    ((AutofitCalcText) b).setText(divisionSign);
                    break;
                }
            }
        } else {
            //delegate other setting to controller
            KeyboardController controller = getController();
            // Keys not handled above go to the controller, with the preferences argument passed
            // through unchanged.
            if (controller != null) {
                controller.onSharedPreferenceChanged(sharedPreferences, key);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Sound and vibration fire on finger-down only, so a long press gives one feedback from
        // this handler.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            playKeySound();
            vibrate();
        }
        // Returning false leaves the event unconsumed, so click and long-click handling still run.
        return false;
    }

}
