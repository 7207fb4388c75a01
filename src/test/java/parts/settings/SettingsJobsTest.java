package parts.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.Waits.settle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.soltavik.calc.casio.v2.BuildConfig;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.font.FontActivity;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.settings.SettingsActivity;
import com.soltavik.calc.casio.v2.theme.ThemeActivity;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.expression.ExpressionConverter;
import app.info.AppActions;
import app.settings3.SettingsStore;
import app.util2.ThemeManager;

/** The settings, themes and fonts, as a user reaches them from the calculator. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @After
    public void unpaid() {
        InAppBillingService.setPurchased(BuildConfig.PREMIUM_SKU, false);
    }

    private static MainActivity launcher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
    }

    /** Presses the keys on the calculator, then = , and waits for the result line. */
    private static String evaluate(MainActivity calculator, int... keys) {
        for (int key : keys) {
            calculator.findViewById(key).performClick();
            settle();
        }
        FormulaView output = calculator.findViewById(R.id.display_output);
        calculator.findViewById(R.id.btn_equals).performClick();
        for (int i = 0; i < 600 && ExpressionConverter.toDisplayText(output.getExpression()).isEmpty(); i++) {
            settle();
        }
        return ExpressionConverter.toDisplayText(output.getExpression());
    }

    private static SettingsActivity openSettings(MainActivity calculator) {
        calculator.findViewById(R.id.btn_setting).performClick();
        ShadowActivity.IntentForResult next = shadowOf(calculator).getNextStartedActivityForResult();
        assertEquals(1001, next.requestCode);
        assertEquals(SettingsActivity.class.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, next.intent).setup().visible().get();
    }

    private static PreferenceFragmentCompat page(SettingsActivity settings, int position) {
        ViewPager pager = settings.findViewById(R.id.view_pager);
        pager.setCurrentItem(position, false);
        settle();
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    @Test
    public void angleUnitChosenInTheSettingsIsTheCalculators() {
        MainActivity calculator = launcher();
        SettingsActivity settings = openSettings(calculator);
        assertEquals(7, ((ViewPager) settings.findViewById(R.id.view_pager)).getAdapter().getCount());
        ListPreference angle = (ListPreference) page(settings, 3).findPreference(settings.getString(R.string.pref_key_angle_unit));
        angle.setValue(settings.getString(R.string.value_angle_mode_radian));
        assertNotEquals("((1)/(2))", evaluate(launcher(), R.id.btn_sin, R.id.btn_three, R.id.btn_zero));
        angle.setValue(settings.getString(R.string.value_angle_mode_degree));
        assertEquals("((1)/(2))", evaluate(launcher(), R.id.btn_sin, R.id.btn_three, R.id.btn_zero));
    }

    @Test
    public void decimalSeparatorChosenInTheSettingsShowsInResults() throws Exception {
        SettingsActivity settings = openSettings(launcher());
        ListPreference separator = (ListPreference) page(settings, 2).findPreference(settings.getString(R.string.key_pref_decimal_separator));
        separator.setValue("1");
        assertEquals(',', SettingsStore.create(settings).getDecimalSeparatorChar());
        MainActivity calculator = launcher();
        String exact = evaluate(calculator, R.id.btn_one, R.id.btn_divied, R.id.btn_two);
        FormulaView output = calculator.findViewById(R.id.display_output);
        calculator.findViewById(R.id.btn_s_to_d).performClick();
        for (int i = 0; i < 600 && ExpressionConverter.toDisplayText(output.getExpression()).equals(exact); i++) {
            settle();
        }
        assertEquals("0.5", ExpressionConverter.toDisplayText(output.getExpression()));
        // The result line draws its decimal point with the separator of its render options.
        java.lang.reflect.Field context = output.getClass().getSuperclass().getDeclaredField("renderContext");
        context.setAccessible(true);
        assertEquals(Character.valueOf(','), ((app.core4.context.LayoutContext) context.get(output)).getDisplayOptions().getDecimalSeparator());
    }

    @Test
    public void freeThemeIsSavedAndPremiumThemeAsksToUpgrade() {
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().visible().get();
        ViewPager pager = themes.findViewById(R.id.view_pager);
        pager.setCurrentItem(1, false);
        themes.findViewById(R.id.fab_select).performClick();
        String free = ThemeManager.getThemes(themes).get(1).getLabel();
        assertEquals(free, ThemeManager.getSavedThemeName(themes));
        assertEquals(31201, shadowOf(themes).getResultCode());

        ThemeActivity again = Robolectric.buildActivity(ThemeActivity.class).setup().visible().get();
        ((ViewPager) again.findViewById(R.id.view_pager)).setCurrentItem(5, false);
        again.findViewById(R.id.fab_select).performClick();
        assertEquals(free, ThemeManager.getSavedThemeName(again));
        assertFalse(again.isFinishing());
    }

    @Test
    public void freeFontIsUsedAndPremiumFontIsLocked() {
        FontActivity fonts = Robolectric.buildActivity(FontActivity.class).setup().visible().get();
        RecyclerView list = fonts.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        int count = list.getAdapter().getItemCount();
        assertEquals(3, count);
        View premium = list.findViewHolderForAdapterPosition(2).itemView;
        // each font shows its sample formula
        assertFalse(parts.Drawn.text((FormulaView) premium.findViewById(R.id.display_output)).isEmpty());
        assertEquals(fonts.getString(R.string.premium_only), ((TextView) premium.findViewById(R.id.btn_select)).getText().toString());
        premium.findViewById(R.id.btn_select).performClick();
        assertFalse(fonts.isFinishing());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).performClick();
        assertTrue(fonts.isFinishing());
        assertEquals("DejaVuSansMono.ttf", SettingsStore.create(fonts).getFontName());
    }

    @Test
    public void aboutShowsVersionAndFreeAndFeedbackSendsMail() {
        SettingsActivity settings = openSettings(launcher());
        ViewPager pager = settings.findViewById(R.id.view_pager);
        pager.setCurrentItem(6, false);
        settle();
        TextView version = settings.findViewById(R.id.txt_version);
        assertNotNull(version);
        assertTrue(version.getText().toString().endsWith(" Free"));

        AppActions.sendFeedbackEmail(settings);
        Intent mail = shadowOf(settings).getNextStartedActivity();
        Intent inner = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        String action = (inner != null ? inner : mail).getAction();
        assertTrue(action, Intent.ACTION_SEND.equals(action) || Intent.ACTION_SENDTO.equals(action));
    }
}
