/*
 * Defines user functions through the custom function screen and checks them on the calculator and
 * in the engine. A valid definition is evaluated through the keypad's function list and stored in
 * the "CustomFunctions" preferences. Loading those preferences adds it to the engine's rules. A
 * definition with a bad value or a bad name is flagged on its field, is not stored, and leaves a
 * call to it unevaluated.
 */
package parts.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;
import static parts.Waits.settle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;

import app.expression.ExpressionConverter;
import app.variables.FunctionDefinitions;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.view.display.FormulaView;
import com.soltavik.calc.casio.v2.userdefine.CustomFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** A function defined on the custom function screen, then used in a calculation. */
@RunWith(RobolectricTestRunner.class)
public class CustomFunctionTest {

    /**
     * Parses and evaluates the input with the default config straight in the engine, with no
     * screen involved.
     */
    private static String calculate(String input) {
        return ExpressionConverter.toDisplayText(MathEvaluator.evaluateDefault(
                ExpressionConverter.parse(input), EvaluateConfig.createDefault()).getOutput());
    }

    /**
     * Each call builds a fresh, visible screen, fills both fields and presses add, then returns
     * the screen so its field errors and preferences can be checked.
     */
    private static CustomFunctionActivity define(String name, String value) {
        CustomFunctionActivity activity = Robolectric.buildActivity(CustomFunctionActivity.class).setup().visible().get();
        ((EditText) activity.findViewById(R.id.edit_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edit_value)).setText(value);
        activity.findViewById(R.id.btn_add).performClick();
        return activity;
    }

    /** The keypad's f(x) key lists the user's functions: f, then 3 ) and = on the calculator. */
    private static String fOfThreeOnTheCalculator() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher's intent starts the calculator the same way a user would.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity calculator = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        // The function list key is reached only after switching to the premium keyboard.
        calculator.findViewById(R.id.btn_premium_keyboard).performClick();
        calculator.findViewById(R.id.btn_func_list).performClick();
        settle();
        // The item titled "f" is clicked through the popup's listener, because Robolectric does
        // not click menu items itself.
        android.widget.PopupMenu list = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < list.getMenu().size(); i++) {
            MenuItem item = list.getMenu().getItem(i);
            if ("f".equals(item.getTitle().toString())) shadowOf(list).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        // The picked name opens the call, so 3, ) and = complete f(3).
        for (int key : new int[]{R.id.btn_three, R.id.btn_closed_parentheses, R.id.btn_equals}) {
            calculator.findViewById(key).performClick();
            settle();
        }
        FormulaView output = calculator.findViewById(R.id.display_output);
        // The result can arrive after the key presses, so the looper is settled for up to 600
        // rounds until the output display is no longer empty.
        for (int i = 0; i < 600 && output.getExpression().isEmpty(); i++) settle();
        return ExpressionConverter.toDisplayText(output.getExpression());
    }

    @Test
    public void definedFunctionEvaluates() {
        CustomFunctionActivity activity = define("f", "x^2+1");
        assertNull(((EditText) activity.findViewById(R.id.edit_value)).getError());
        // With f(x) = x^2+1, f(3) = 9+1 = 10.
        assertEquals("10", fOfThreeOnTheCalculator());
        // Kept for the next start of the app, when the engine loads it with its rules.
        String stored = activity.getSharedPreferences("CustomFunctions", Context.MODE_PRIVATE).getString("f", null);
        assertNotNull(stored);
        FunctionDefinitions.loadCustomRules(activity);
        // loadCustomRules adds the stored definition as the last of the default rules.
        assertEquals(stored, FunctionDefinitions.getDefaultRules().get(FunctionDefinitions.getDefaultRules().size() - 1));

        define("k", "7");
        // A function with no argument acts as a constant, and 3k is read as 3·7 = 21.
        assertEquals("21", calculate("3k"));
    }

    @Test
    public void badDefinitionIsRefused() {
        CustomFunctionActivity activity = define("g", "x^^2");
        // The value "x^^2" does not parse, so the value field gets an error.
        assertNotNull(((EditText) activity.findViewById(R.id.edit_value)).getError());
        activity = define("2g", "x+1");
        // A name starting with a digit is refused on the name field.
        assertNotNull(((EditText) activity.findViewById(R.id.edit_name)).getError());
        assertFalse(activity.getSharedPreferences("CustomFunctions", Context.MODE_PRIVATE).contains("g"));
        // With no stored definition, g(3) comes back unevaluated as "g(3)".
        assertEquals("g(3)", calculate("g(3)"));
    }
}
