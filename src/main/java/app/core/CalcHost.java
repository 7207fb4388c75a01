/*
 * A keyboard fragment that inflates its layout, creates a keyboard factory and binds keys in two
 * passes: first the keypad binders, then the factory for any key not yet in the shared buttons
 * list. Mode controllers are added as a tagged headless child fragment and handed to the subclass
 * through setController. Key actions and the function menu look up the controller at the moment of
 * use and skip the insertion when there is none. The paste receiver is registered only between
 * onStart and onStop, and the ViewHolder methods forward to the abstract members under their
 * callers' names.
 */
package app.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import app.calc.core.keyboard.KeyboardFactory;
import app.calc.ui.PadPagerAdapter;
import app.calculator.presenter.AppDelegate;
import app.matrix2.ExprList;
import app.mode.CalcMode;
import app.mode.Mode;
import app.settings3.SettingsStore;
import ui.multibutton.MultiButton;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.matrix.variable.VariableFactory;
import app.term.function.Function;
import app.token.VectorTokens;
import app.util3.ViewBinder;
import calc.token2.Token;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.SwipeGestureLayout;

/**
 * Base of the keyboard fragment: inflates the two key pages, lets the keyboard factory bind
 * every key, keeps the bound buttons and hosts the mode fragment (the controller of the current
 * mode) as a headless child fragment. It is the activity's view holder for the keyboard.
 */
public abstract class CalcHost extends Fragment implements AppDelegate.ViewHolder {
    /**
     * The shared tag is how removeModeFragment finds the fragment that showModeFragment added.
     */
    private static final String MODE_FRAGMENT_TAG = "mode_fragment";
    /** The action the display's expression menu broadcasts for a paste. */
    public static final String ACTION_PASTE = "casio.calculator.keyboards.ACTION_PASTE";
    /**
     * Keys registered so far; KeyboardFactory skips any key found here, and registerButton keeps
     * duplicates out.
     */
    protected final List<MultiButton> buttons = new ArrayList<>();
    protected KeyboardFactory keyboardFactory;
    protected KeyboardPager viewPager;
    protected SwipeGestureLayout keyboardGestureView;
    protected SettingsStore settings;
    protected Mode defaultMode = CalcMode.COMPUTE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView and onViewCreated, so the settings exist by the time
        // the keys are bound.
        settings = SettingsStore.create(getContext());
    }

    /** Pastes when the expression menu of the display asks for it. */
    private final android.content.BroadcastReceiver pasteReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            // A receiver registered without a handler runs on the main thread, so the paste may
            // touch views.
            pasteExpression();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        android.content.IntentFilter filter = new android.content.IntentFilter(ACTION_PASTE);
        // Context.RECEIVER_NOT_EXPORTED exists only from API level 33, so older releases take the
        // two-argument call; with the flag, only this app can deliver the paste action.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(pasteReceiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(pasteReceiver, filter);
        }
    }

    @Override
    public void onStop() {
        // This must pair with the registration in onStart, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        getContext().unregisterReceiver(pasteReceiver);
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_keyboard, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (KeyboardPager) view.findViewById(R.id.keyboard_pager);
        keyboardGestureView = (SwipeGestureLayout) view.findViewById(R.id.keyboard_gesture_view);
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(new PadPagerAdapter(this));
        }
        // The factory must exist before inflateKeyboard, which returns at once while it is null.
        keyboardFactory = new ContextKeyboardProvider(getContext()).createKeyboard(this);
        inflateKeyboard(view);
    }

    /** Binds every key under root anew through the current keyboard factory. */
    protected void inflateKeyboard(View root) {
        if (root == null || keyboardFactory == null) return;
        // Clearing the list lets a second call rebind every key; without it, bindAll would skip
        // each key left over from the last pass.
        buttons.clear();
        // Old actions are removed first, so no key keeps an action from the previous keyboard when
        // the new pass binds it differently.
        clearKeys(root);
        // The keypad binders run only for a factory that is a KeyboardClickListener, and they must
        // run before bindAll so the factory leaves their keys alone.
        if (keyboardFactory instanceof app.calc.keyboard.KeyboardClickListener) {
            // The keys of the calculator's keypad: variables, calculus, function menus, logic,
            // vectors and matrices, complex functions (the base-N keyboard has none of them).
            new app.calc.keypad.KeypadBinder().bind(this, root);
            for (ViewBinder binder : new ViewBinder[]{new app.calc.keypad.CalculusButtons(this),
                    new app.calc.keypad.MathMenuButtons(this), new app.calc.keypad.FunctionListButtons(this),
                    new app.calc.keypad.LogicButtons(this), new app.calc.keypad.VectorMatrixButtons(this),
                    new app.calc.keypad.ComplexFunctionButtons(this)}) {
                // Each binder gets this fragment and the same root.
                binder.bind(this, root);
            }
        }
        // the keyboard factory binds the keys that no keypad binder took
        keyboardFactory.bindAll(root);
    }

    /** Every key starts without actions, as a freshly inflated one. */
    private static void clearKeys(View view) {
        // The walk stops at a MultiButton without visiting its children; other groups are walked
        // depth first.
        if (view instanceof MultiButton) {
            ((MultiButton) view).clearButtons();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clearKeys(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Keeps the button and routes its clicks, long clicks and touches to this fragment. */
    public void registerButton(MultiButton button) {
        // A key registered twice stays in the list once but gets its listeners set again.
        if (!buttons.contains(button)) buttons.add(button);
        if (button instanceof View) {
            View view = (View) button;
            // Listeners are set only for the listener interfaces that the concrete subclass
            // implements; with none, the key gets no handler here.
            if (this instanceof View.OnClickListener) view.setOnClickListener((View.OnClickListener) this);
            if (this instanceof View.OnLongClickListener) view.setOnLongClickListener((View.OnLongClickListener) this);
            if (this instanceof View.OnTouchListener) view.setOnTouchListener((View.OnTouchListener) this);
        }
    }

    public void bindButton(MultiButton button) {
        registerButton(button);
    }

    /** Installs the controller of a mode as a headless child fragment. */
    protected void showModeFragment(Fragment fragment) {
        // commitNow adds the fragment synchronously, so it is attached before it becomes the
        // controller; the transaction adds no back stack entry.
        getChildFragmentManager().beginTransaction()
                .add(fragment, MODE_FRAGMENT_TAG)
                .commitNow();
        // A fragment that is not a KeyboardController is still added, but the controller is left
        // unchanged.
        if (fragment instanceof KeyboardController) {
            setController((KeyboardController) fragment);
        }
    }

    protected void removeModeFragment() {
        Fragment old = getChildFragmentManager().findFragmentByTag(MODE_FRAGMENT_TAG);
        if (old != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(old).commitNow();
        }
        // The controller is cleared even when no fragment has the tag.
        setController(null);
    }

    public abstract KeyboardController getController();

    @Override
    public KeyboardController getKeyboardController() {
        return getController();
    }

    /** The controller as the variable keys see it. */
    public KeyboardController getKeypad() {
        return getController();
    }

    public abstract void setDelegate(AppDelegate.DelegateHost delegate);

    public abstract void setController(KeyboardController controller);

    public abstract void setPendingInput(ExprList expr);

    public abstract void clickById(int buttonId);

    public abstract void pasteExpression();

    public abstract void copyExpression();

    public abstract void updateFromSettings();

    public List<MultiButton> getButtons() {
        return buttons;
    }

    // AppDelegate.ViewHolder, under the names its callers use

    @Override
    public void attachHost(AppDelegate.DelegateHost host) {
        setDelegate(host);
    }

    @Override
    public void clear() {
        KeyboardController controller = getController();
        if (controller != null) controller.onClearAll();
    }

    @Override
    public KeyboardController getOverlay() {
        return getController();
    }

    @Override
    public void setView(KeyboardController view) {
        setController(view);
    }

    @Override
    public void setMenu(ExprList menu) {
        setPendingInput(menu);
    }

    @Override
    public void setVisibility(int visibility) {
        // Before the view exists, or after it is destroyed, this does nothing.
        if (getView() != null) getView().setVisibility(visibility);
    }

    @Override
    public void removeView(KeyboardController overlay) {
        // Only the current controller is removed; any other overlay is ignored.
        if (overlay == getController()) removeModeFragment();
    }

    @Override
    public void setElevation(float v) {
        // Like setVisibility, this does nothing while there is no view.
        if (getView() != null) getView().setElevation(v);
    }

    @Override
    public void setMultiButton(MultiButton multiButton) {
        registerButton(multiButton);
    }

    @Override
    public void clickButton(int id) {
        clickById(id);
    }

    @Override
    public View getCurrentView() {
        return getView();
    }

    // Key actions that the key binders of app.calc.keypad attach to their keys

    /** Inserts a token. */
    public ButtonDescriptor createHandlerButton(ButtonMode mode, final Token token) {
        // The action returns false when no controller is set and true once the token is inserted.
        return new ButtonDescriptor(mode, new ViewBinder<Boolean, Object>() {
            @Override
            public Boolean bind(Object input, View view) {
                KeyboardController controller = getController();
                if (controller == null) return false;
                controller.insertToken(token);
                return true;
            }
        });
    }

    public ButtonDescriptor createAltHandlerButton(ButtonMode mode, Token token) {
        // This is the same action as createHandlerButton; only the mode the caller passes differs.
        return createHandlerButton(mode, token);
    }

    /** Inserts the function of this name with its opening bracket. */
    public ButtonDescriptor createLabelButton(ButtonMode mode, final String name) {
        return new ButtonDescriptor(mode, new ViewBinder<Boolean, Object>() {
            @Override
            public Boolean bind(Object input, View view) {
                KeyboardController controller = getController();
                if (controller == null) return false;
                // Each press makes a new Function from the stored name.
                controller.insertFunction(new Function(name));
                return true;
            }
        });
    }

    /** Inserts an empty vector of this size. */
    public ButtonDescriptor createButton(ButtonMode mode, final int size) {
        return new ButtonDescriptor(mode, new ViewBinder<Boolean, Object>() {
            @Override
            public Boolean bind(Object input, View view) {
                KeyboardController controller = getController();
                if (controller == null) return false;
                // A vector is a 1 by size matrix, so createButton(mode, 3) inserts an empty 1 by 3
                // one.
                controller.insertToken(VectorTokens.createVector(VariableFactory.createMatrix(1, size)));
                return true;
            }
        });
    }

    /** Inserts an empty matrix of rows by columns. */
    public ButtonDescriptor createIndexedButton(ButtonMode mode, final int rows, final int columns) {
        return new ButtonDescriptor(mode, new ViewBinder<Boolean, Object>() {
            @Override
            public Boolean bind(Object input, View view) {
                KeyboardController controller = getController();
                if (controller == null) return false;
                // createIndexedButton(mode, 2, 3) inserts an empty 2 by 3 matrix.
                controller.insertToken(VariableFactory.wrapMatrix(VariableFactory.createMatrix(rows, columns)));
                return true;
            }
        });
    }

    /** Pops up the function names of the array resource under anchor; a pick inserts it. */
    public void showFunctionMenu(int arrayRes, View anchor) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        // Items are titled with the array's strings, and the click handler reads each title back
        // as the function name.
        for (String name : getResources().getStringArray(arrayRes)) {
            menu.getMenu().add(name);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                KeyboardController controller = getController();
                // The pick counts as handled even when no controller is set.
                if (controller != null) controller.insertFunction(new Function(item.getTitle().toString()));
                return true;
            }
        });
        menu.show();
    }
}
