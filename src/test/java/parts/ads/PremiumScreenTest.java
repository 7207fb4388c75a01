/*
 * Opens the premium features screen and checks its nineteen rows and the sample results that each
 * row's formula view draws from the calculator engine. It also checks that the upgrade button's
 * purchase flow ends unpaid, and how a remote configuration changes the first row and the sale
 * badge. setUp makes AsyncTask run inline and empties the shared X and Y variables, so the samples
 * evaluate at once and stay symbolic. tearDown clears the static configuration that a test may
 * install.
 */
package parts.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.expr.VariableStore;
import app.matrix2.ExprList;
import app.remoteconfig.ConfigProvider;
import app.remoteconfig.RemoteConfig;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.premium.PremiumFeaturesActivity;
import com.soltavik.calc.casio.v2.view.display.FormulaView;
import com.soltavik.common.util.ConnectivityCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {

    @Before
    public void setUp() {
        // The samples evaluate in an AsyncTask: run it in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The samples' x is the calculator's X: none stored (a solver run stores its roots there).
        VariableStore.varX().assign(ExprList.empty());
        // Y is emptied as well, since the expand sample's result is in both x and y.
        VariableStore.varY().assign(ExprList.empty());
    }

    @After
    public void tearDown() {
        // ConfigProvider.config is static; a stub left in place would change the first row for
        // later tests.
        ConfigProvider.config = null;
    }

    private static PremiumFeaturesActivity open() {
        PremiumFeaturesActivity screen = Robolectric.buildActivity(PremiumFeaturesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View row(Activity screen, String title) {
        LinearLayout list = screen.findViewById(R.id.recycler_view);
        // Titles carry their position, as in "1. Remove ads", so rows are matched by suffix. The
        // ". " keeps a title from matching a longer one that only ends in the same words. A
        // missing row throws with its name instead of returning null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.txt_title);
            if (titleView.getText().toString().endsWith(". " + title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private static String result(Activity screen, String title) {
        FormulaView output = row(screen, title).findViewById(R.id.display_output);
        // Without the grouping parentheses, e.g. ((x)^(4)) reads x^4.
        return parts.Drawn.text(output).replaceAll("[()]", "");
    }

    @Test
    public void premiumScreenListsTheFeaturesWithTheEngineResults() {
        PremiumFeaturesActivity screen = open();
        LinearLayout list = screen.findViewById(R.id.recycler_view);
        // 19 rows with no configuration set; the configuration test below shows that one can
        // change the first row.
        assertEquals(19, list.getChildCount());
        assertEquals("1. Remove ads", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, row(screen, "All themes").findViewById(R.id.btn_action).getVisibility());

        // Each sample's drawn output is compared to the engine's answer, e.g. the logic sample
        // must read False and the vector sample {3,5,7}.
        assertEquals("False", result(screen, "Logic and number theory"));
        assertEquals("x^4", result(screen, "Simplify expressions"));
        assertEquals("5*x^2+3*x^3+15*x*y+13*x^2*y+10*y^2+18*x*y^2+8*y^3", result(screen, "Expand expressions"));
        assertEquals("1-x^2*4-3*x", result(screen, "Factor expressions"));
        assertEquals("{3,5,7}", result(screen, "Vectors"));
        assertEquals("{{1,1/2,1/3},{1/2,1/3,1/4},{1/3,1/4,1/5}}", result(screen, "Matrices"));
        // (-3*(3+x^2))/(2+3*x)^2+(2*x)/(2+3*x)
        assertEquals("-3*3+x^2/2+3*x^2+2*x/2+3*x", result(screen, "Derivative"));
    }

    @Test
    public void samplesStaySymbolicWhateverTheCalculatorHolds() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // visible() attaches the calculator's window, so key clicks act as on a shown screen.
        MainActivity calculator = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        // 3 STO X
        for (int key : new int[]{R.id.btn_three, R.id.btn_shift, R.id.btn_rcl, R.id.btn_var_x_2}) {
            calculator.findViewById(key).performClick();
            // Idling after every key lets each press finish before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        calculator.findViewById(R.id.btn_upgrade_small).performClick();
        Intent premium = shadowOf(calculator).getNextStartedActivity();
        assertEquals(PremiumFeaturesActivity.class.getName(), premium.getComponent().getClassName());
        PremiumFeaturesActivity screen = Robolectric.buildActivity(PremiumFeaturesActivity.class, premium).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The derivative matches the one drawn with X empty, so the 3 stored in X is not
        // substituted into the sample.
        assertEquals("-3*3+x^2/2+3*x^2+2*x/2+3*x", result(screen, "Derivative"));
    }

    @Test
    public void upgradeRunsThePurchaseAndEndsUnpaid() {
        PremiumFeaturesActivity screen = open();
        // Without a store to complete it, the purchase started by the upgrade button leaves the
        // app unpaid. The screen must not return the recreate result code.
        screen.findViewById(R.id.btn_upgrade).performClick();
        assertFalse(ConnectivityCheck.isPremium(screen));
        assertNotEquals(CalculatorActivity.RESULT_RECREATE, shadowOf(screen).getResultCode());
    }

    @Test
    public void photoMathShowsOnlyWhenTheConfigurationEnablesIt() {
        assertEquals("1. Remove ads", firstTitle(open()));
        // The stub enables only this one key, so every other feature flag reads false.
        ConfigProvider.config = new RemoteConfig() {
            public void attach(CalculatorActivity activity) {
            }

            public void reset() {
            }

            public boolean isEnabled(String key) {
                return key.equals("zzzaabbaawwsawssadsab");
            }

            // The sale value answers 30 and every other key answers null.
            public String getValue(String key) {
                return key.equals("casio_sale_off") ? "30" : null;
            }
        };
        PremiumFeaturesActivity screen = open();
        // With the stub, the photo math row comes first and the sale badge shows the value with a
        // percent sign, 30 becoming "30%".
        assertEquals("1. Photo math", firstTitle(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_sale).getVisibility());
        assertEquals("30%", ((TextView) screen.findViewById(R.id.txt_sale)).getText().toString());
    }

    /**
     * Reads the first row's title; the list's child 0 is the top row.
     */
    private static String firstTitle(Activity screen) {
        ViewGroup list = screen.findViewById(R.id.recycler_view);
        return ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString();
    }
}
