/*
 * Starts the calculator from its launch intent and presses keys by view id as a user would, then
 * reads the drawn input and output lines. The tests cover arithmetic, exact and decimal results,
 * Ans, memory, variables, history, copy and paste, constants, decimal formats, errors, modes,
 * graphing, DMS input and operator and bracket editing. Every key press is followed by the shared
 * settle(), and evaluations poll until the result changes, since the engine answers
 * asynchronously. Dialogs, sheets and popups live outside the activity's window, so their lists
 * are laid out by hand or found through the application's shadow.
 */
package parts.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.Waits.settle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.FullKeyboardFragment;
import app.dialog.DecimalFormatDialog;
import app.expression.ExpressionConverter;
import app.ui.ConstantsFragment;
import calc.ui.menu.BaseMenuFragment;
import calc.ui.menu.ComplexMenuFragment;

/** The calculator's jobs, from the launcher, keys pressed as a user presses them. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorJobsTest {
    /**
     * Replaced when a test rebuilds the screen after changing a setting, so the helpers act on the
     * latest instance.
     */
    private Activity activity;

    @Before
    public void startLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launch intent instead of being named. The instanceof
        // check then pins it to MainActivity, which keyboard() and the casts below rely on.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(type, launch).setup().visible().get();
        assertTrue(activity instanceof MainActivity);
    }

    private void press(int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
            // Settling after each key lets its queued work finish before the next key, so the line
            // reflects every press so far.
            settle();
        }
    }

    /** Presses a key and waits for the result line to change (the engine's first run takes seconds). */
    private String pressForResult(int key) {
        // The controller's result object and the drawn output are captured first, so a new answer
        // can be told apart from the one already showing.
        Object before = keyboard().getController().getResult();
        String shown = output();
        press(key);
        // Up to 600 settle rounds. The loop stops when a new non-null result object appears,
        // compared by identity so that an equal but new answer still counts, or when there is no
        // result and the drawn text changed. If neither happens, the output as it stands is
        // returned and the caller's assertion fails on it.
        for (int i = 0; i < 600; i++) {
            Object now = keyboard().getController().getResult();
            if (now != null && now != before) break;
            if (now == null && !output().equals(shown)) break; // an error message
            settle();
        }
        // One more settle after the loop lets the display draw the new result before it is read.
        settle();
        return output();
    }

    private String evaluate() {
        return pressForResult(R.id.btn_equals);
    }

    private FormulaView inputView() {
        return (FormulaView) activity.findViewById(R.id.display_input);
    }

    private String output() {
        // Drawn.text reads what the formula view draws, so assertions see grouped forms such as
        // "((1)/(3))".
        return parts.Drawn.text((FormulaView) activity.findViewById(R.id.display_output));
    }

    private String input() {
        return parts.Drawn.text(inputView());
    }

    private FullKeyboardFragment keyboard() {
        // The cast to MainActivity is why startLauncher asserts the launcher's type.
        return (FullKeyboardFragment) ((MainActivity) activity).getKeyboardView();
    }

    /** Lays out a list outside the activity's window (a dialog or a sheet) and taps its row. */
    private static void tapRow(RecyclerView list, int position) {
        // Views outside the activity's window get no layout pass, so the list is measured and laid
        // out at 480 by 4000 pixels by hand. A row that still falls outside gets no view holder,
        // and the tap then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Picks an item of the popup menu that is showing, by its title. */
    private static void pickFromPopup(String title) {
        // The latest popup the application's shadow recorded is the one the long click or menu key
        // just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        // Each adapter item is a menu item whose title is compared as a string; the first match is
        // clicked, with its position also passed as its id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                list.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        // No matching title fails the test, naming the missing item.
        throw new AssertionError("no " + title);
    }

    /**
     * Depth-first search of the popup's views that returns the first ListView found, or null when
     * there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void typedExpressionGivesItsValue() {
        press(R.id.btn_one, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_multiply, R.id.btn_four);
        assertEquals("12+3*4", input());
        // Multiplication binds first: 12+3*4 is 12+12, giving 24.
        assertEquals("24", evaluate());
    }

    @Test
    public void sdSwitchesBetweenExactAndDecimal() {
        press(R.id.btn_one, R.id.btn_divied, R.id.btn_three);
        String exact = evaluate();
        // The exact form of 1/3 is drawn as a grouped fraction. One S<->D press gives the decimal,
        // and a second brings the exact form back unchanged.
        assertEquals("((1)/(3))", exact);
        assertEquals("0.3333333333", pressForResult(R.id.btn_s_to_d));
        assertEquals(exact, pressForResult(R.id.btn_s_to_d));
    }

    @Test
    public void ansCarriesTheLastResult() {
        press(R.id.btn_two, R.id.btn_add, R.id.btn_three);
        assertEquals("5", evaluate());
        // an operator after a result goes on from Ans
        press(R.id.btn_multiply, R.id.btn_four);
        assertEquals("20", evaluate());
        // Ans still holds 20 after clear, so Ans+1 gives 21.
        press(R.id.btn_clear, R.id.btn_ans, R.id.btn_add, R.id.btn_one);
        assertEquals("21", evaluate());
    }

    @Test
    public void memoryAddsSubtractsRecallsAndClears() {
        press(R.id.btn_five);
        // Each memory key goes through pressForResult, so its evaluation has finished before the
        // line is cleared. 5 M+, 3 M+ and 1 M- leave 7 in memory.
        pressForResult(R.id.btn_m_plus);
        press(R.id.btn_clear, R.id.btn_three);
        pressForResult(R.id.btn_m_plus);
        press(R.id.btn_clear, R.id.btn_one);
        pressForResult(R.id.btn_m_minus);
        press(R.id.btn_clear, R.id.btn_m_recall);
        assertEquals("7", evaluate());
        // After M clear, MR reads 0, so MR+1 is 1.
        press(R.id.btn_m_clear, R.id.btn_clear, R.id.btn_m_recall, R.id.btn_add, R.id.btn_one);
        assertEquals("1", evaluate());
    }

    /** The second page (⋮): algebra keys, function menus, logic and the matrix key. */
    @Test
    public void keypadPageKeysInsertTheirFunctions() throws Exception {
        press(R.id.btn_premium_keyboard, R.id.btn_expand, R.id.btn_open_parentheses, R.id.btn_var_x_2,
                R.id.btn_add, R.id.btn_one, R.id.btn_closed_parentheses, R.id.btn_square, R.id.btn_closed_parentheses);
        assertEquals("Expand((x+1)^(2))", input());
        press(R.id.btn_clear, R.id.btn_number_functions);
        // EulerPhi(12) counts 1, 5, 7 and 11, the numbers up to 12 that share no factor with it,
        // so the answer is 4.
        pickFromPopup("EulerPhi");
        press(R.id.btn_one, R.id.btn_two, R.id.btn_closed_parentheses);
        assertEquals("4", evaluate());
        press(R.id.btn_clear, R.id.btn_logic_true, R.id.btn_logic_and, R.id.btn_logic_false);
        assertEquals("False", evaluate());
        // Under SHIFT the and key gives its second function, which must answer True for 2 and 2.
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_shift, R.id.btn_logic_and, R.id.btn_two);
        assertEquals("True", evaluate());
        press(R.id.btn_clear, R.id.btn_insert_matrix);
        // The size dialog is found by its class name tag; its select button with the preset size
        // inserts a 3 by 3 zero matrix.
        android.support.v4.app.DialogFragment size = (android.support.v4.app.DialogFragment) ((MainActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(app.dialog.MatrixSelectSizeDialog.class.getName());
        size.getView().findViewById(R.id.btn_select).performClick();
        settle();
        assertEquals("{{0,0,0},{0,0,0},{0,0,0}}", input());
        // SHIFT d/dx: the derivative of x² at 3
        press(R.id.btn_clear, R.id.btn_shift, R.id.btn_symbolic_derivative, R.id.btn_var_x_2, R.id.btn_square,
                R.id.btn_right, R.id.btn_three);
        // The derivative of x² is 2x, which is 2*3 = 6 at x = 3.
        assertEquals("6", evaluate());
        // GRAPH plots the expression as a function of x, whatever X holds (7 STO X)
        press(R.id.btn_clear, R.id.btn_seven, R.id.btn_shift, R.id.btn_rcl, R.id.btn_var_x_2);
        // Storing gives no result object to wait on, so the loop waits up to 600 rounds for the
        // output line to show anything.
        for (int i = 0; i < 600 && output().isEmpty(); i++) settle();
        press(R.id.btn_clear, R.id.btn_var_x_2, R.id.btn_square, R.id.btn_graph);
        // GRAPH starts the graph screen with a document file path in its extras; the test parses
        // that file itself to read the function it plots.
        Intent graph = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.soltavik.calc.casio.v2.graph.GraphActivity.class.getName(), graph.getComponent().getClassName());
        graph.model.GraphList graphs = new graph.model.GraphList();
        new graph.io.GraphXmlParser().loadGraphs(graphs, new java.io.File(graph.getStringExtra("KEY_DOCUMENT_FILE")));
        // The plotted expression stays in x even though X holds 7.
        assertEquals("((x)^(2))", ((graph.model.FunctionGraph) graphs.get(0)).getExpression());
    }

    /** The toolbar's spinner runs with an evaluation: hidden at launch, while typing once the instant result shows, after a result or an error in each mode. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void evaluationSpinnerStopsWithTheResultOrError() throws Exception {
        View spinner = activity.findViewById(R.id.progress_eval);
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        press(R.id.btn_five);
        // Waits for the instant result 5 shown while typing, then checks that the spinner stopped.
        for (int i = 0; i < 600 && !output().equals("5"); i++) settle();
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        for (app.mode.Mode mode : new app.mode.Mode[]{app.mode.CalcMode.COMPLEX, app.mode.CalcMode.MATRIX,
                app.mode.CalcMode.VECTOR, app.mode.CalcMode.COMPUTE}) {
            press(R.id.btn_modes);
            tapRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view),
                    app.mode.ModeRegistry.getAllModes().indexOf(mode));
            press(R.id.btn_clear, R.id.btn_multiply);
            // A lone × is a syntax error in every mode; the spinner must stop after the error just
            // as after the result 3.
            assertEquals(activity.getString(R.string.syntax_error), evaluate());
            assertEquals(mode + " error", View.INVISIBLE, spinner.getVisibility());
            press(R.id.btn_clear, R.id.btn_one, R.id.btn_add, R.id.btn_two);
            assertEquals("3", evaluate());
            assertEquals(mode + " result", View.INVISIBLE, spinner.getVisibility());
        }
        com.soltavik.calc.casio.v2.StartTest.picture(activity, "spinner_hidden_after_result");
    }

    /** M+ set to sin in the keyboard settings: the key reads sin and inserts it, once. */
    @Test
    public void aSimpleKeyDoesWhatItsSettingNames() {
        // The setting is committed and then the activity rebuilt, so the new screen's keyboard
        // reads it when it sets up.
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.pref_key_simple_keyboard_mplus_button),
                        activity.getString(R.string.keyboard_function_sin)).commit();
        activity = Robolectric.buildActivity(MainActivity.class, activity.getIntent()).setup().visible().get();
        assertEquals("sin", ((TextView) activity.findViewById(R.id.btn_m_plus)).getText().toString());
        // FACT checks that the neighbouring key kept its own label.
        assertEquals("FACT", ((TextView) activity.findViewById(R.id.btn_fact)).getText().toString());
        press(R.id.btn_m_plus, R.id.btn_three, R.id.btn_zero, R.id.btn_closed_parentheses);
        // sin inserts "Sin(" and the typed ")" closes it, so the line holds exactly one Sin call.
        assertEquals("Sin(30)", input());
    }

    /** CALC asks for X, then evaluates with the answer; the calculator then goes on as before. */
    @Test
    public void calcAsksForTheVariablesThenEvaluates() {
        press(R.id.btn_var_x_2, R.id.btn_multiply, R.id.btn_two, R.id.btn_add, R.id.btn_one, R.id.btn_calc);
        // CALC hands the keyboard to a value-setting controller that takes the typed digits as X.
        // With X = 5, x*2+1 gives 11, the input line keeps the expression, and plain evaluation
        // works again afterwards.
        assertTrue(keyboard().getController() instanceof app.compute.ComputeSetValueListener);
        press(R.id.btn_five);
        assertEquals("11", evaluate());
        assertEquals("x*2+1", input());
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_add, R.id.btn_two);
        assertEquals("4", evaluate());
    }

    @Test
    public void storedVariableIsRecalled() {
        // SHIFT then RCL then the variable key stores 7 in X; the loop waits for the store to show
        // before going on.
        press(R.id.btn_seven, R.id.btn_shift, R.id.btn_rcl, R.id.btn_var_x_2);
        settle();
        for (int i = 0; i < 600 && output().isEmpty(); i++) settle();
        press(R.id.btn_clear, R.id.btn_var_x_2, R.id.btn_multiply, R.id.btn_two);
        // X = 7 times 2 gives 14.
        assertEquals("14", evaluate());
    }

    @Test
    public void historyUpAndDownAndTheListWithClear() {
        press(R.id.btn_one, R.id.btn_add, R.id.btn_one);
        assertEquals("2", evaluate());
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_add, R.id.btn_two);
        assertEquals("4", evaluate());
        // After clear, Up recalls the newest entry with its result; each further Up goes one older
        // and Down one newer.
        press(R.id.btn_clear, R.id.btn_up);
        assertEquals("2+2", input());
        assertEquals("4", output());
        press(R.id.btn_up);
        assertEquals("1+1", input());
        assertEquals("2", output());
        press(R.id.btn_down);
        assertEquals("2+2", input());

        // the history list: both entries, then cleared
        press(R.id.btn_history);
        // History opens for a result; the test builds the history screen from the recorded intent.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity history = Robolectric.buildActivity(
                com.soltavik.calc.casio.v2.history.HistoryActivity.class, started).setup().visible().get();
        // 200 settle rounds give the list time to load its entries before they are counted.
        for (int i = 0; i < 200; i++) settle();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        history.findViewById(R.id.btn_clear).performClick();
        settle();
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clearing asks for confirmation. The positive button empties the list, and the next Up
        // then finds nothing, leaving the input empty.
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        press(R.id.btn_clear, R.id.btn_up);
        assertEquals("", input());
    }

    @Test
    public void expressionIsCopiedAndPasted() {
        press(R.id.btn_one, R.id.btn_add, R.id.btn_two);
        // A long click on the input opens the popup with copy and paste.
        inputView().performLongClick();
        settle();
        pickFromPopup(activity.getString(R.string.core_copy));
        press(R.id.btn_clear, R.id.btn_three, R.id.btn_multiply);
        inputView().performLongClick();
        settle();
        pickFromPopup(activity.getString(R.string.core_paste));
        // Paste inserts 1+2 after 3*, so the line is 3*1+2 and the product binds first: 3+2 = 5.
        assertEquals("3*1+2", input());
        assertEquals("5", evaluate());
    }

    @Test
    public void constantIsInserted() {
        // SHIFT 7 opens the constants sheet; the constant in row 0 times 2 must read 599584916.
        press(R.id.btn_two, R.id.btn_multiply, R.id.btn_shift, R.id.btn_seven);
        Fragment sheet = ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(ConstantsFragment.class.getName());
        RecyclerView list = (RecyclerView) sheet.getView().findViewById(R.id.recycler_view);
        tapRow(list, 0);
        assertEquals("599584916", evaluate());
    }

    @Test
    public void decimalFormatChangesHowTheResultShows() {
        press(R.id.btn_two, R.id.btn_divied, R.id.btn_three);
        evaluate();
        String normal = pressForResult(R.id.btn_s_to_d);
        assertEquals("0.6666666667", normal);
        // ENG opens the decimal format dialog; row 2 shows 2/3 in scientific form, 6.666666667E-1.
        press(R.id.btn_eng);
        DialogFragment dialog = (DialogFragment) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("DecimalFormatDialog");
        tapRow((RecyclerView) dialog.getView().findViewById(R.id.recycler_view), 2);
        String sci = output();
        assertNotEquals(normal, sci);
        assertEquals("6.666666667E-1", sci);
    }

    @Test
    public void syntaxErrorIsShownAndTheCursorGoesBackToIt() {
        // the operators stay as typed: "Remove unneeded operators" off
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.key_pref_auto_remove_unnecessary_op), false).commit();
        press(R.id.btn_one, R.id.btn_add, R.id.btn_multiply, R.id.btn_two);
        String message = evaluate();
        assertEquals(activity.getString(R.string.syntax_error), message);
        // In 1+*2 the characters at 0, 1 and 2 are 1, + and *, so index 3 is just after the *.
        assertEquals("1+*2", input());
        // the cursor stands after the operator the error names
        assertEquals(3, inputView().getCursorIndex());
    }

    @Test
    public void integralTakesXAsItsVariableWhateverXHolds() {
        press(R.id.btn_seven, R.id.btn_shift, R.id.btn_rcl, R.id.btn_var_x_2);
        for (int i = 0; i < 600 && output().isEmpty(); i++) settle();
        press(R.id.btn_clear, R.id.btn_undefined_integral, R.id.btn_var_x_2, R.id.btn_square);
        // The integral of x² is x³/3, with the 7 stored in X not substituted.
        assertEquals("((x^(3))/(3))", evaluate());
    }

    @Test
    public void statusLineShowsShiftAndMemory() {
        press(R.id.btn_shift);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_status_shift).getVisibility());
        // A second SHIFT turns the mode off, so typing 5 after it hides the status mark.
        press(R.id.btn_shift, R.id.btn_five);
        assertEquals(View.GONE, activity.findViewById(R.id.txt_status_shift).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_m_value).getVisibility());
        // M+ adds the 5 to memory, and the memory indicator appears.
        pressForResult(R.id.btn_m_plus);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_m_value).getVisibility());
    }

    @Test
    public void modePickerListsTheModesAndInstallsOne() {
        press(R.id.btn_modes);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        // 7 modes, equations and systems of 2 to 4 unknowns, inequalities of 3 degrees, the converter
        assertEquals(17, list.getAdapter().getItemCount());
        // Row 1 installs the complex mode, swapping both the keyboard controller and the display
        // fragment.
        tapRow(list, 1);
        assertTrue(keyboard().getController() instanceof ComplexMenuFragment);
        assertTrue(((MainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container_display) instanceof calc.ui.display.ComplexDisplayFragment);
        // back to the compute mode: its keyboard controller and display
        press(R.id.btn_modes);
        tapRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0);
        // The controller's class is compared exactly, so only the base menu controller itself
        // passes.
        assertEquals(BaseMenuFragment.class, keyboard().getController().getClass());
        assertTrue(((MainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container_display) instanceof calc.ui.display.ComputeDisplayFragment);
        press(R.id.btn_two, R.id.btn_add, R.id.btn_two);
        assertEquals("4", evaluate());
    }

    /** S<->D on a result that stays symbolic (a root, a logarithm) shows its decimal value. */
    @Test
    public void sdTurnsASymbolicResultDecimal() {
        press(R.id.btn_sqrt, R.id.btn_eight);
        String exact = evaluate();
        // √8 stays symbolic as an exact result; its decimal is 2.828427125, and a second press
        // brings back the exact form.
        assertEquals("2.828427125", pressForResult(R.id.btn_s_to_d));
        assertEquals(exact, pressForResult(R.id.btn_s_to_d));
    }

    /** a/b: the arrows go from slot to slot, DEL keeps the template whole, = never crashes. */
    @Test
    public void fractionTemplateKeepsItsSlots() {
        // Right moves from the numerator slot to the denominator slot, giving 1/3.
        press(R.id.btn_frac, R.id.btn_one, R.id.btn_right, R.id.btn_three);
        assertEquals("((1)/(3))", evaluate());
        press(R.id.btn_clear, R.id.btn_frac, R.id.btn_two, R.id.btn_delete, R.id.btn_delete, R.id.btn_right,
                R.id.btn_six, R.id.btn_right, R.id.btn_three);
        // The numerator ends up 6 and the denominator 3, giving 2, which shows that the second DEL
        // left the template in place.
        assertEquals("2", evaluate());
        press(R.id.btn_clear, R.id.btn_frac, R.id.btn_delete, R.id.btn_delete);
        // A template with empty slots answers with the empty-place message.
        assertEquals(activity.getString(R.string.empty_place), evaluate());
    }

    @Test
    public void graphOfAnUnparsableExpressionShowsTheError() {
        press(R.id.btn_var_x_2, R.id.btn_add, R.id.btn_graph);
        // GRAPH on "x+" shows the syntax error in the output and starts no activity, so no started
        // intent is recorded.
        assertEquals(activity.getString(R.string.syntax_error), output());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** GRAPH's syntax error keeps the line with the cursor at the fault, as ='s does. */
    @Test
    public void graphErrorKeepsTheLine() {
        // After the error, typing 1 goes on at the cursor in the same line, giving x+1.
        press(R.id.btn_var_x_2, R.id.btn_add, R.id.btn_graph, R.id.btn_one);
        assertEquals("x+1", input());
    }

    /** ° ′ ″: the key types the next mark; the DMS setting picks the answer's form; a bare mark is refused. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void degreeKeyTypesDmsMarks() throws Exception {
        press(R.id.btn_two, R.id.btn_degree, R.id.btn_three, R.id.btn_zero, R.id.btn_degree);
        // The first degree press types ° and the second ′, and = answers in DMS form.
        assertEquals("2°30'", input());
        assertEquals("2°30'0\"", evaluate());
        com.soltavik.calc.casio.v2.StartTest.picture(activity, "dms_answer");
        press(R.id.btn_clear, R.id.btn_sin, R.id.btn_three, R.id.btn_zero, R.id.btn_degree);
        // sin of 30° is 1/2.
        assertEquals("((1)/(2))", evaluate());
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.pref_key_auto_detect_dms), false).commit();
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_degree, R.id.btn_three, R.id.btn_zero, R.id.btn_degree);
        // With DMS detection off, 2°30' evaluates as the number 2 + 30/60 = 5/2.
        assertEquals("((5)/(2))", evaluate());
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_degree, R.id.btn_three, R.id.btn_zero, R.id.btn_add, R.id.btn_one);
        // 2°30 without a second mark is still 2.5, and adding 1 gives 7/2.
        assertEquals("((7)/(2))", evaluate());
        press(R.id.btn_clear, R.id.btn_one, R.id.btn_add, R.id.btn_degree, R.id.btn_two);
        // A mark straight after an operator, or a mark alone, is a syntax error.
        assertEquals(activity.getString(R.string.syntax_error), evaluate());
        press(R.id.btn_clear, R.id.btn_degree);
        assertEquals(activity.getString(R.string.syntax_error), evaluate());
    }

    /** An operator typed after another replaces it; a − after × or ÷ stays, as the sign of what follows. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void operatorAfterAnOperatorReplacesItButASignStays() throws Exception {
        press(R.id.btn_four, R.id.btn_multiply, R.id.btn_subtract, R.id.btn_three);
        // 4 × −3 = −12, with the minus kept as the sign of 3.
        assertEquals("-12", evaluate());
        com.soltavik.calc.casio.v2.StartTest.picture(activity, "times_minus_sign");
        press(R.id.btn_clear, R.id.btn_eight, R.id.btn_divied, R.id.btn_subtract, R.id.btn_two);
        assertEquals("-4", evaluate());
        // The × replaces the +, so 6 × 2 = 12.
        press(R.id.btn_clear, R.id.btn_six, R.id.btn_add, R.id.btn_multiply, R.id.btn_two);
        assertEquals("12", evaluate());
    }

    /** With auto close bracket on, ")" steps over the ")" that "(" typed. */
    @Test
    public void closeBracketStepsOverTheAutoClosedOne() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.key_pref_auto_add_close_bracket), true).commit();
        // With auto close on, "(" types both brackets, and the later ")" steps over the closing
        // one. The line is (2+3)*4 = 20, with no extra bracket.
        press(R.id.btn_open_parentheses, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_closed_parentheses,
                R.id.btn_multiply, R.id.btn_four);
        assertEquals("20", evaluate());
    }
}
