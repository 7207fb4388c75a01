package parts.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;

import app.expression.ExpressionConverter;
import app.variables.FunctionDefinitions;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.userdefine.CustomFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A function defined on the custom function screen, then used in a calculation. */
@RunWith(RobolectricTestRunner.class)
public class CustomFunctionTest {

    private static String calculate(String input) {
        return ExpressionConverter.toDisplayText(MathEvaluator.evaluateDefault(
                ExpressionConverter.parse(input), EvaluateConfig.createDefault()).getOutput());
    }

    private static CustomFunctionActivity define(String name, String value) {
        CustomFunctionActivity activity = Robolectric.buildActivity(CustomFunctionActivity.class).setup().visible().get();
        ((EditText) activity.findViewById(R.id.edit_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edit_value)).setText(value);
        activity.findViewById(R.id.btn_add).performClick();
        return activity;
    }

    @Test
    public void definedFunctionEvaluates() {
        CustomFunctionActivity activity = define("f", "x^2+1");
        assertNull(((EditText) activity.findViewById(R.id.edit_value)).getError());
        assertEquals("10", calculate("f(3)"));
        // Kept for the next start of the app, when the engine loads it with its rules.
        String stored = activity.getSharedPreferences("CustomFunctions", Context.MODE_PRIVATE).getString("f", null);
        assertNotNull(stored);
        FunctionDefinitions.loadCustomRules(activity);
        assertEquals(stored, FunctionDefinitions.getDefaultRules().get(FunctionDefinitions.getDefaultRules().size() - 1));

        define("k", "7");
        assertEquals("21", calculate("3k"));
    }

    @Test
    public void badDefinitionIsRefused() {
        CustomFunctionActivity activity = define("g", "x^^2");
        assertNotNull(((EditText) activity.findViewById(R.id.edit_value)).getError());
        activity = define("2g", "x+1");
        assertNotNull(((EditText) activity.findViewById(R.id.edit_name)).getError());
        assertFalse(activity.getSharedPreferences("CustomFunctions", Context.MODE_PRIVATE).contains("g"));
        assertEquals("g(3)", calculate("g(3)"));
    }
}
