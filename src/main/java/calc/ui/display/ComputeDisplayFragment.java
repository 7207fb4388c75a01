/*
 * Shows an expression and its result and keeps both in two ExprLists that outlive the views. On
 * view creation they come from the saved-instance bundle when there is one, and otherwise from the
 * SerialDatabase when the setting allows. They are written to the bundle in onSaveInstanceState
 * and to the database in onDestroy, always under the strings from updateOutputType() and
 * updateAngleMode(), so a subclass overriding those gets its own stored state. In multi-line
 * premium mode, onBack and isShowing move the input and output onto the list display's current
 * entry.
 */
package calc.ui.display;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import app.core.KeyboardController;
import app.display.DisplayFragment;
import app.matrix2.ExprList;
import app.storage.SerialDatabase;
import serial.BundleSerializer;
import ui.scroll.ScrollableView;
import app.view.cursor.InputDisplay;

import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.calc.casio.v2.view.ListDisplayView;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import java.util.List;

public class ComputeDisplayFragment extends DisplayFragment {
    public static final String TAG = "ComputeDisplayFragment";
    /**
     * Final, so its contents change only through replaceWith and replaceWithList and the same
     * object lasts for the fragment's whole life.
     */
    protected final ExprList expressionState = new ExprList();
    protected final ExprList resultState = new ExprList();
    /**
     * Starts as the layout's display_output view; isShowing() later reassigns it to the output
     * view of the list display's current entry.
     */
    protected FormulaView outputDisplay;
    /**
     * Null when the inflated layout has no list_display_view; expand(), onBack() and isShowing()
     * check for that before using it.
     */
    private ListDisplayView listDisplayView;

    /**
     * Called only with a non-null bundle. Each list is replaced only when its key is present, so a
     * missing key leaves that list as it was, and a loading error is printed while the method goes
     * on.
     */
    private void restoreState(Bundle savedState) {
        try {
            BundleSerializer serializer = new BundleSerializer(getContext());
            if (savedState.containsKey(updateOutputType())) {
                List menu_expression = serializer.load(savedState, updateOutputType(), List.class, true);
                expressionState.replaceWithList(menu_expression);
            }
            if (savedState.containsKey(updateAngleMode())) {
                List state = serializer.load(savedState, updateAngleMode(), List.class, true);
                resultState.replaceWithList(state);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so both displays are bound to the lists even when loading
        // failed.
        getInputDisplay().setMode(expressionState);
        getOutputDisplay().setContent(resultState);
    }

    private void setupButtons() {
        if (!settings.isEnabledByDefault()) return;
        // Reads the keys that onDestroy() writes, bringing back the lists of the last destroyed
        // instance. If only the second read throws, the expression has already been replaced, but
        // the displays, menu and keyboard are not updated.
        try {
            SerialDatabase database = new SerialDatabase(getContext());
            expressionState.replaceWith(database.readNamed(updateOutputType(), ExprList.class));
            resultState.replaceWith(database.readNamed(updateAngleMode(), ExprList.class));

            getOutputDisplay().setContent(resultState);
            getInputDisplay().setMode(expressionState);

            // When a controller is attached, its menu gets the loaded expression and its keyboard,
            // if there is one, is refreshed to match.
            if (controller != null) {
                controller.getViewHolder().setMenu(expressionState);
                KeyboardController keyboard = controller.getViewHolder().getKeyboardController();
                if (keyboard != null) {
                    keyboard.refresh();
                }
            }
        } catch (Exception e) {
            // keep the current state when nothing can be read
        }
    }

    public static ComputeDisplayFragment newInstance() {
        Bundle args = new Bundle();
        ComputeDisplayFragment fragment = new ComputeDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Both lists are written before super.onDestroy(), under the keys that setupButtons()
        // reads on the next fresh start.
        SerialDatabase database = new SerialDatabase(getContext());
        database.writeNamed(updateOutputType(), expressionState);
        database.writeNamed(updateAngleMode(), resultState);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.soltavik.calc.casio.v2.R.layout.rbmw_hivprbkixcvklklipkfrxexllngfvxrfvrxyhetajihhssfq, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.outputDisplay = (FormulaView) view.findViewById(com.soltavik.calc.casio.v2.R.id.display_output);
        this.listDisplayView = (ListDisplayView) view.findViewById(com.soltavik.calc.casio.v2.R.id.list_display_view);
        setupOutput(outputDisplay); //disable cursor and set click listener
        // Must follow the lookups above, because expand() sets the text size on listDisplayView
        // or, when that is null, on outputDisplay.
        expand();

        // A saved bundle, for example after the activity is recreated, takes priority; only a
        // fresh start reads the database.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            setupButtons();
        }
    }


    @Override
    public void setMenu(ExprList menu) {
        super.setMenu(menu);
        expressionState.replaceWith(new ExprList(menu));
    }


    /**
     * isShowing() also applies this to each new entry's output, after removing the click listener
     * from the previous output.
     */
    protected void setupOutput(FormulaView output) {
        output.getCursor().setVisible(false);
        output.setCursorEnable(false);
        output.setOnClickListener(clickListener);
    }


    protected String updateOutputType() {
        return "math_display_expression.class";
    }

    protected String updateAngleMode() {
        return "math_display_result.class";
    }

    public FormulaView getOutputDisplay() {
        return outputDisplay;
    }

    @Override
    public void onBack() {
        // Does nothing unless the multi-line display is on, the premium check passes and the list
        // view exists. It then adds an entry and rebinds the views to it, ignoring what
        // isShowing() returns.
        if (!settings.isMultiLinesDisplay() || !ConnectivityCheck.isPremium(getContext())) return;
        if (listDisplayView == null) return;
        listDisplayView.addEntry();
        isShowing();
    }

    @Override
    public void setDeprecatedMenu(ExprList list) {
        // When isVisible() is false nothing happens, and resultState is not updated either.
        if (!isVisible()) return;
        final FormulaView display = getOutputDisplay();

        if (display != null) {
            ViewPropertyAnimator animate;
            Animator.AnimatorListener listener;
            // An empty list fades the output out and clears it only when the fade ends, so the old
            // result stays visible while it fades. Any other list is set when the fade-in starts.
            // Cancelling first stops a running fade, so the new one starts from the current alpha.
            if (list.size() == 0) {
                display.animate().cancel();
                animate = display.animate().alpha(0);
                listener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        display.setContent(new ExprList());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                };
            } else {
                display.animate().cancel();
                animate = display.animate().alpha(1);
                listener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        display.setContent(list);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                };
            }
            animate.setListener(listener).start();

        }
        // Reached even when the display is null, so the stored result follows the list in every
        // visible case.
        resultState.replaceWith(new ExprList(list));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleSerializer serializer = new BundleSerializer(getContext());
        serializer.save(outState, updateOutputType(), expressionState);
        serializer.save(outState, updateAngleMode(), resultState);
    }

    @Override
    public void expand() {
        super.expand();
        // With a list view present, only the list view gets the text size; outputDisplay is sized
        // only when there is no list view.
        if (listDisplayView != null) {
            listDisplayView.setTextSize(textSize);
            return;
        }
        outputDisplay.setTextSize(textSize);
    }

    @Override
    public boolean isShowing() {
        // Returns false and changes nothing unless the same three conditions as in onBack() hold.
        // Otherwise it detaches the old input's cursor and the old output's click listener, binds
        // inputView and outputDisplay to the current entry and returns true.
        if (!settings.isMultiLinesDisplay() || !ConnectivityCheck.isPremium(getContext())) return false;
        if (listDisplayView == null) return false;
        final View view = listDisplayView.getCurrentEntry();
        if (inputView != null) inputView.setCursorEnable(false);
        if (outputDisplay != null) outputDisplay.setOnClickListener(null);


        inputView = (InputDisplay) view.findViewById(com.soltavik.calc.casio.v2.R.id.display_input);
        View scrollStruct = view.findViewById(com.soltavik.calc.casio.v2.R.id.display_input_scroll_view);
        if (scrollStruct instanceof ScrollableView) {
            inputView.setScrollView((ScrollableView) scrollStruct);
        }


        outputDisplay = (FormulaView) view.findViewById(com.soltavik.calc.casio.v2.R.id.display_output);
        setupOutput(outputDisplay);

        // The listener removes itself on the first layout pass, using the method name that fits
        // the running API level, so scrollView scrolls to the bottom once, after the new entry has
        // been laid out.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    //noinspection deprecation
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        return true;
    }
}
