/*
 * Drives the Settings screen, the theme and font pickers and the premium screen under Robolectric,
 * checking each choice where the user meets it: on the calculator's keys, displays and drawn
 * colours. settingsOverCalculator opens Settings from the calculator's settings key and stops the
 * calculator, keeping its controller and start request in two fields. backToCalculator then
 * restarts it and delivers the result, so the two are called in that order. page switches the
 * settings pager, and row lays out a preference's row so it can be clicked; choose, pickTheme and
 * the font steps work through the dialogs and pickers those rows start. Results are read as
 * formula text by evaluate or as drawn text by result.
 */
package parts.settings;

import static com.soltavik.calc.casio.v2.StartTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.Waits.settle;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.soltavik.calc.casio.v2.BuildConfig;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.StartTest;
import com.soltavik.calc.casio.v2.font.FontActivity;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.premium.PremiumFeaturesActivity;
import com.soltavik.calc.casio.v2.settings.SettingsActivity;
import com.soltavik.calc.casio.v2.theme.ThemeActivity;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.core4.layout.node.LayoutNode;
import app.expression.ExpressionConverter;
import app.info.AppActions;
import app.settings.CurrencyRepository;
import app.settings3.SettingsStore;
import app.util2.ThemeManager;
import ratesserver.RatesServer;

/** The settings, themes and fonts, as a user reaches them from the calculator. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * setPurchased is a static switch; clearing it after each test keeps the purchase that one
     * test sets from reaching the next.
     */
    @After
    public void unpaid() {
        InAppBillingService.setPurchased(BuildConfig.PREMIUM_SKU, false);
    }

    /**
     * Builds a new calculator from the package's launch intent, as the launcher starts it. Tests
     * build a fresh one to see which settings were stored, rather than held by a running screen.
     */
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
        // Waits up to 600 settle rounds for the output formula to become non-empty. If none comes,
        // the empty text is returned and the caller's assertion fails instead of the test hanging.
        for (int i = 0; i < 600 && ExpressionConverter.toDisplayText(output.getExpression()).isEmpty(); i++) {
            settle();
        }
        return ExpressionConverter.toDisplayText(output.getExpression());
    }

    /**
     * Opens Settings from the settings key, checking that it was started for a result with request
     * code 1001, and builds it from that same intent. Unlike settingsOverCalculator, this leaves
     * the calculator running and keeps no controller.
     */
    private static SettingsActivity openSettings(MainActivity calculator) {
        calculator.findViewById(R.id.btn_setting).performClick();
        ShadowActivity.IntentForResult next = shadowOf(calculator).getNextStartedActivityForResult();
        assertEquals(1001, next.requestCode);
        assertEquals(SettingsActivity.class.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, next.intent).setup().visible().get();
    }

    /**
     * Switches the settings pager without animation and finds that page's fragment by a tag built
     * from the pager id and the position. The tests use 0 for theme and font, 1 for the keyboard
     * keys and division sign, 2 for separators, 3 for the angle unit, 4 for reset, 5 for units and
     * 6 for about.
     */
    private static PreferenceFragmentCompat page(SettingsActivity settings, int position) {
        ViewPager pager = settings.findViewById(R.id.view_pager);
        pager.setCurrentItem(position, false);
        settle();
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /**
     * Set by settingsOverCalculator or by the premium-screen test, and read by backToCalculator.
     * They hold the stopped calculator and the intent it started for a result.
     */
    private ActivityController<MainActivity> calculator;
    private ShadowActivity.IntentForResult request;

    /** Settings opened from the calculator's top bar; the calculator goes behind them (stopped), as on a device. */
    private SettingsActivity settingsOverCalculator() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        calculator = Robolectric.buildActivity(MainActivity.class, launch).setup().visible();
        calculator.get().findViewById(R.id.btn_setting).performClick();
        request = shadowOf(calculator.get()).getNextStartedActivityForResult();
        // The start is also taken off the list of all started activities, so neither list still
        // holds it.
        shadowOf(calculator.get()).getNextStartedActivity(); // the same start, in the list of all starts
        calculator.pause().stop();
        return Robolectric.buildActivity(SettingsActivity.class, request.intent).setup().visible().get();
    }

    /** Back (or the screen's own finish) to the calculator, which gets the Settings' (or premium screen's) result. */
    private MainActivity backToCalculator(Activity settings) {
        // A screen that already finished itself, as after a reset or a pick, is not finished
        // twice.
        if (!settings.isFinishing()) settings.finish();
        // The steps run as restart, then the result, then resume, so the calculator receives the
        // result before it resumes. The result is delivered against the intent of its original
        // request, with the result code the closed screen set and no data.
        calculator.restart();
        shadowOf(calculator.get()).receiveResult(request.intent, shadowOf(settings).getResultCode(), null);
        calculator.resume();
        settle();
        // Returns the controller's current activity, which after a reset is a new object, so
        // callers must use this value and not the one they held.
        return calculator.get();
    }

    /** The row a preference shows on its page, laid out. */
    private static View row(PreferenceFragmentCompat page, String key) {
        settle();
        RecyclerView list = page.getListView();
        // The adapter maps the preference key to its list position. The list is then scrolled
        // there, measured at its own width and 1600 px high, and laid out, so the row has a view
        // holder even below the first screen. A row still outside that height has no holder, and
        // the lookup gives null.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a list setting's row and picks the entry of that label in its dialog. */
    private static void choose(PreferenceFragmentCompat page, int key, String entry) {
        row(page, page.getString(key)).performClick();
        settle();
        ListPreference preference = (ListPreference) page.findPreference(page.getString(key));
        // The label is looked up among the entries, and the assertion names the label if it is
        // missing. The same index is then clicked in the newest dialog, which is the one the row
        // tap opened.
        int index = java.util.Arrays.asList(preference.getEntries()).indexOf(entry);
        assertTrue(entry, index >= 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        settle();
    }

    /** Presses the keys and returns what the result line draws once it has changed. */
    private static String result(MainActivity calculator, int... keys) {
        FormulaView output = calculator.findViewById(R.id.display_output);
        String before = parts.Drawn.shown(output);
        for (int key : keys) {
            calculator.findViewById(key).performClick();
            settle();
        }
        // Keeps settling, up to 600 rounds, while the drawn text is unchanged from before the
        // presses or is empty. Keys that leave the result line as it was therefore cost the full
        // wait.
        for (int i = 0; i < 600 && (parts.Drawn.shown(output).equals(before) || parts.Drawn.shown(output).isEmpty()); i++) {
            settle();
        }
        return parts.Drawn.shown(output);
    }

    @Test
    public void resetAllPutsTheDefaultsBackAndRestartsTheCalculator() {
        SettingsActivity settings = settingsOverCalculator();
        MainActivity before = calculator.get();
        // The comma is chosen first so that the reset has a changed setting to undo.
        choose(page(settings, 2), R.string.key_pref_decimal_separator, "Comma (,)");
        row(page(settings, 4), settings.getString(R.string.key_pref_reset)).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());
        MainActivity after = backToCalculator(settings);
        assertNotSame(before, after);
        assertEquals(".", ((TextView) after.findViewById(R.id.btn_decimal_separator)).getText().toString());
    }

    @Test
    public void angleUnitChosenInTheSettingsIsTheCalculators() {
        MainActivity calculator = launcher();
        SettingsActivity settings = openSettings(calculator);
        // There are seven settings pages. The angle unit is written straight through the
        // preference, and each evaluation uses a fresh calculator that reads the stored value; sin
        // 30 is exactly 1/2 only in degrees.
        assertEquals(7, ((ViewPager) settings.findViewById(R.id.view_pager)).getAdapter().getCount());
        ListPreference angle = (ListPreference) page(settings, 3).findPreference(settings.getString(R.string.pref_key_angle_unit));
        angle.setValue(settings.getString(R.string.value_angle_mode_radian));
        assertNotEquals("((1)/(2))", evaluate(launcher(), R.id.btn_sin, R.id.btn_three, R.id.btn_zero));
        angle.setValue(settings.getString(R.string.value_angle_mode_degree));
        assertEquals("((1)/(2))", evaluate(launcher(), R.id.btn_sin, R.id.btn_three, R.id.btn_zero));
    }

    @Test
    public void separatorsChosenInTheSettingsShowInResults() {
        SettingsActivity settings = settingsOverCalculator();
        choose(page(settings, 2), R.string.key_pref_decimal_separator, "Comma (,)");
        choose(page(settings, 2), R.string.key_pref_thousand_separator, settings.getString(R.string.thousand_sep_point));
        MainActivity calculator = backToCalculator(settings);
        // This evaluates 7 ÷ 4 first, then S⇔D shows 1.75 as a decimal with the comma. Next,
        // 1234567 × 3 = 3703701 is shown with points between the thousands.
        result(calculator, R.id.btn_seven, R.id.btn_divied, R.id.btn_four, R.id.btn_equals);
        assertEquals("1,75", result(calculator, R.id.btn_s_to_d));
        assertEquals("3.703.701", result(calculator, R.id.btn_clear, R.id.btn_one, R.id.btn_two, R.id.btn_three,
                R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_multiply, R.id.btn_three, R.id.btn_equals));
    }

    @Test
    public void divisionSignChosenInTheSettingsIsTheKeysAndTheDisplays() {
        SettingsActivity settings = settingsOverCalculator();
        choose(page(settings, 1), R.string.pref_key_division_sign, ":");
        MainActivity calculator = backToCalculator(settings);
        // Both the calculator that Settings returns to and a freshly launched one must show ':' on
        // the key and in the typed 9:4.
        for (MainActivity screen : new MainActivity[]{calculator, launcher()}) {
            assertEquals(":", ((TextView) screen.findViewById(R.id.btn_divied)).getText().toString());
            for (int key : new int[]{R.id.btn_nine, R.id.btn_divied, R.id.btn_four}) {
                screen.findViewById(key).performClick();
                settle();
            }
            assertEquals("9:4", parts.Drawn.shown((FormulaView) screen.findViewById(R.id.display_input)));
        }
    }

    @Test
    public void summariesAndTheRefreshIntervalFollowTheirSettings() {
        SettingsActivity settings = settingsOverCalculator();
        PreferenceFragmentCompat math = page(settings, 3);
        choose(math, R.string.pref_key_angle_unit, "Radian");
        // The summary follows the chosen entry. Switching auto-update off and on again disables
        // and then re-enables the refresh interval row, and each row call lays the list out again
        // so the new state is read.
        assertEquals("Radian", ((TextView) row(math, settings.getString(R.string.pref_key_angle_unit)).findViewById(android.R.id.summary)).getText().toString());
        PreferenceFragmentCompat units = page(settings, 5);
        assertTrue(row(units, "pref_currencyRefreshInterval").isEnabled());
        row(units, "pref_autoUpdateCurrency").performClick();
        assertFalse(row(units, "pref_currencyRefreshInterval").isEnabled());
        row(units, "pref_autoUpdateCurrency").performClick();
        assertTrue(row(units, "pref_currencyRefreshInterval").isEnabled());
    }

    /** Picks the theme of that page in the picker the screen started, which gets the picker's result. */
    private static void pickTheme(Activity screen, int page) {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, pick.intent).setup().visible().get();
        ((ViewPager) themes.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        themes.findViewById(R.id.fab_select).performClick();
        // The picker's result code is handed to the screen that started it, against the same
        // intent.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(themes).getResultCode(), null);
    }

    /** The colour the calculator draws at the top left of its display. */
    private static int colour(Activity calculator) {
        // Draws the whole window into a bitmap and reads the pixel 4 px right of and below the
        // display container's top-left corner, in window coordinates. The tests that use it run in
        // native graphics mode so that drawing yields real pixels.
        View root = calculator.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int[] at = new int[2];
        calculator.findViewById(R.id.container_display).getLocationInWindow(at);
        return bitmap.getPixel(at[0] + 4, at[1] + 4);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themePickedThroughThePremiumScreenOrBeforeFontsBackReachesTheCalculator() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        calculator = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().visible();
        // Each new colour is compared with the one before and with a freshly launched calculator,
        // so a theme must be both applied on return and stored.
        int grey = colour(calculator.get());
        calculator.get().findViewById(R.id.btn_upgrade_small).performClick();
        request = shadowOf(calculator.get()).getNextStartedActivityForResult();
        calculator.pause().stop();
        PremiumFeaturesActivity premium = Robolectric.buildActivity(PremiumFeaturesActivity.class, request.intent).setup().visible().get();
        android.widget.LinearLayout list = premium.findViewById(R.id.recycler_view);
        // The premium list is a LinearLayout; the action button in its second row opens the theme
        // picker that pickTheme then answers.
        list.getChildAt(1).findViewById(R.id.btn_action).performClick(); // 2. All themes
        pickTheme(premium, 2);
        StartTest.picture(backToCalculator(premium), "calculator_white_from_premium");
        int white = colour(calculator.get());
        assertNotEquals(grey, white);
        assertEquals(colour(launcher()), white);

        SettingsActivity settings = settingsOverCalculator();
        row(page(settings, 0), settings.getString(R.string.key_pref_change_theme)).performClick();
        pickTheme(settings, 1);
        // The font picker is opened after the theme pick and left with Back. The black check below
        // shows the theme still reaches the calculator after that.
        row(page(settings, 0), settings.getString(R.string.key_pref_change_font)).performClick();
        ShadowActivity.IntentForResult font = shadowOf(settings).getNextStartedActivityForResult();
        FontActivity fonts = Robolectric.buildActivity(FontActivity.class, font.intent).setup().visible().get();
        fonts.onBackPressed();
        shadowOf(settings).receiveResult(font.intent, shadowOf(fonts).getResultCode(), null);
        StartTest.picture(backToCalculator(settings), "calculator_black_after_font_back");
        int black = colour(calculator.get());
        assertNotEquals(white, black);
        assertEquals(colour(launcher()), black);

        // With the premium purchase set, picking page 10 is saved; unpaid() clears the purchase
        // after the test.
        InAppBillingService.setPurchased(BuildConfig.PREMIUM_SKU, true);
        settings = settingsOverCalculator();
        row(page(settings, 0), settings.getString(R.string.key_pref_change_theme)).performClick();
        pickTheme(settings, 10);
        assertEquals("Light Gray", ThemeManager.getSavedThemeName(settings));
        StartTest.picture(backToCalculator(settings), "calculator_light_gray");
    }

    /** Theme row names the theme (after a pick too), key rows name their keys, unit rows work from a page opened with auto-update off. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rowsNameWhatTheySetAndTheUnitRowsWork() throws Exception {
        // Auto-update is stored off before anything launches, so the units page opens with the
        // refresh interval row disabled.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_autoUpdateCurrency", false).commit();
        MainActivity launcher = launcher();
        launcher.findViewById(R.id.btn_setting).performClick();
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(launcher).getNextStartedActivityForResult().intent).setup().visible();
        SettingsActivity settings = screen.get();
        String theme = settings.getString(R.string.key_pref_change_theme);
        assertEquals("Shade of grey", summary(page(settings, 0), theme));
        row(page(settings, 0), theme).performClick();
        // Settings is stopped while the theme picker covers it and restarted before its summary is
        // read; the summary then names the picked theme.
        screen.pause().stop();
        pickTheme(settings, 1);
        screen.restart().resume();
        assertEquals("Black", summary(page(settings, 0), theme));
        picture(settings, "settings_display_rows");

        // Each pair holds a calculator key and the Settings row that switches it. Each row's title
        // must contain the key's label as the calculator shows it.
        int[][] keys = {{R.id.btn_fact, R.string.pref_key_simple_keyboard_fact_button}, {R.id.btn_m_plus, R.string.pref_key_simple_keyboard_mplus_button},
                {R.id.btn_m_minus, R.string.pref_key_simple_keyboard_mminus_button}, {R.id.btn_m_clear, R.string.pref_key_simple_keyboard_mc_button},
                {R.id.btn_m_recall, R.string.pref_key_simple_keyboard_mr_button}};
        for (int[] key : keys) {
            String title = ((TextView) row(page(settings, 1), settings.getString(key[1])).findViewById(android.R.id.title)).getText().toString();
            String label = ((TextView) launcher.findViewById(key[0])).getText().toString();
            assertTrue(title + " names " + label, title.contains(label));
        }
        picture(settings, "settings_keyboard_rows");

        PreferenceFragmentCompat units = page(settings, 5);
        assertFalse(row(units, "pref_currencyRefreshInterval").isEnabled());
        row(units, "pref_autoUpdateCurrency").performClick();
        assertTrue(row(units, "pref_currencyRefreshInterval").isEnabled());
        File rates = File.createTempFile("usd", ".json");
        Files.write(rates.toPath(), "{\"eur\":{\"code\":\"EUR\",\"alphaCode\":\"EUR\",\"numericCode\":\"978\",\"rate\":0.5,\"date\":\"today\"}}".getBytes("UTF-8"));
        // A local rates server on a free port (0) serves the temporary JSON file. The currency
        // server setting is pointed at it before the update row is clicked.
        RatesServer server = RatesServer.start(0, rates);
        PreferenceManager.getDefaultSharedPreferences(settings).edit().putString("pref_currencyServer", server.getUrl()).commit();
        assertEquals(settings.getString(R.string.pref_summary_update_currencies), summary(units, "pref_updateCurrencies"));
        settings.getWindow().getDecorView().jumpDrawablesToCurrentState(); // the tick drawn as it ends, not mid-animation
        picture(settings, "settings_unit_rows");
        row(units, "pref_updateCurrencies").performClick();
        assertEquals(settings.getString(R.string.msg_rates_refreshing), ShadowToast.getTextOfLatestToast());
        // The update completes asynchronously: the test waits until the repository records an
        // update time, then idles the main looper for six seconds before reading the final toast.
        parts.Waits.until(() -> CurrencyRepository.getInstance(settings).getLastUpdateTime(settings) != 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        server.stop();
        assertEquals(settings.getString(R.string.msg_rates_updated), ShadowToast.getTextOfLatestToast());
    }

    private static String summary(PreferenceFragmentCompat page, String key) {
        return ((TextView) row(page, key).findViewById(android.R.id.summary)).getText().toString();
    }

    /** Each key-entry row of Calculate, off then on, in what the keys then type on the calculator. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keyEntryRowsFollowTheirSettings() throws Exception {
        MainActivity calculator = launcher();
        FormulaView input = calculator.findViewById(R.id.display_input);
        // Each row holds a setting key, the input line expected with the setting off, the line
        // with it on, and the keys pressed. Off against on: '.5' or '0.5', Sin(( left open or
        // closed, '5+×3' or '5×3', 2 and a fraction with or without ×, and a decimal after 7+2=
        // either continuing the line or starting a new one.
        Object[][] rows = {
                {R.string.key_pref_auto_add_zero, ".5", "0.5", new int[]{R.id.btn_decimal_separator, R.id.btn_five}},
                {R.string.key_pref_auto_add_close_bracket, "Sin((2", "Sin((2))", new int[]{R.id.btn_sin, R.id.btn_open_parentheses, R.id.btn_two}},
                {R.string.key_pref_auto_remove_unnecessary_op, "5+×3", "5×3", new int[]{R.id.btn_five, R.id.btn_add, R.id.btn_multiply, R.id.btn_three}},
                {R.string.pref_key_auto_add_multiply_before_fraction, "21", "2×1", new int[]{R.id.btn_two, R.id.btn_frac, R.id.btn_one}},
                {R.string.key_decimal_clear_screen, "7+2.5", "0.5", new int[]{R.id.btn_seven, R.id.btn_add, R.id.btn_two, R.id.btn_equals,
                        R.id.btn_decimal_separator, R.id.btn_five}}};
        for (Object[] row : rows) {
            for (int on = 0; on < 2; on++) {
                // The setting is written straight into the shared preferences while this one
                // calculator keeps running, so each key reads it as stored just before.
                PreferenceManager.getDefaultSharedPreferences(calculator).edit()
                        .putBoolean(calculator.getString((Integer) row[0]), on == 1).commit();
                calculator.findViewById(R.id.btn_clear).performClick();
                for (int key : (int[]) row[3]) {
                    calculator.findViewById(key).performClick();
                    // Only after = is there a wait, up to 600 rounds, for the result to show
                    // before the next key.
                    for (int i = 0; i < 600 && key == R.id.btn_equals && parts.Drawn.shown(calculator.findViewById(R.id.display_output)).isEmpty(); i++) {
                        settle();
                    }
                    settle();
                }
                // row[1 + on] picks the expected text for the current state, and the message names
                // the key and the state.
                assertEquals(calculator.getString((Integer) row[0]) + " " + on, row[1 + on], parts.Drawn.shown(input));
            }
        }
        picture(calculator, "calculator_decimal_after_result_on_a_new_line");
    }

    /** Instant result, cursor blink and cursor auto-scroll, each ticked and unticked as Settings stores them, on the calculator from the launcher. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void displayRowsFollowTheirSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (boolean on : new boolean[]{true, false}) {
            // The three settings are stored before each launch, so every calculator reads them as
            // it starts.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.key_instant_result), on)
                    .putBoolean(context.getString(R.string.key_blink_cursor), on).putBoolean(context.getString(R.string.key_cursor_auto_scroll), on).commit();
            MainActivity calculator = launcher();
            FormulaView input = calculator.findViewById(R.id.display_input);
            FormulaView output = calculator.findViewById(R.id.display_output);
            for (int key : new int[]{R.id.btn_two, R.id.btn_add, R.id.btn_three}) calculator.findViewById(key).performClick();
            if (on) {
                parts.Waits.until(() -> parts.Drawn.shown(output).equals("5"));
                picture(calculator, "instant_result");
                calculator.findViewById(R.id.btn_add).performClick(); // 2+3+ does not parse
                parts.Waits.until(() -> parts.Drawn.shown(output).isEmpty());
            } else {
                for (int i = 0; i < 100; i++) settle(); // time enough for an evaluation to show
                picture(calculator, "instant_result_off");
                assertEquals("", parts.Drawn.shown(output));
            }

            // Over one blink interval, the cursor's visibility flips when blinking is on and stays
            // as it was when off; in the off case the cursor must be visible.
            boolean before = input.isCursorVisible();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(input.getCursor().getBlinkInterval()));
            assertEquals(on ? !before : before, input.isCursorVisible());
            assertTrue(on || before);

            for (int i = 0; i < 40; i++) calculator.findViewById(R.id.btn_eight).performClick();
            settle();
            // Drawing once places the cursor. Its x on screen is the padding plus its position
            // minus the scroll. With 40 digits, auto-scroll on gives a scrolled line with the
            // cursor within the width, and off gives no scroll with the cursor past the width.
            input.draw(new Canvas(Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888))); // places the cursor
            picture(calculator, "long_line_" + (on ? "scrolled" : "not_scrolled"));
            int cursor = input.getPaddingLeft() + input.getCursor().getX() - input.getScrollX();
            assertEquals(on, input.getScrollX() > 0);
            assertEquals(on, cursor <= input.getWidth());
            // One left press per token brings the cursor to the start, where the line must be
            // unscrolled in both passes.
            for (int i = input.getExpression().size(); i > 0; i--) calculator.findViewById(R.id.btn_left).performClick();
            settle();
            input.draw(new Canvas(Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888)));
            picture(calculator, "long_line_at_its_start_" + (on ? "scrolled" : "not_scrolled"));
            assertEquals(0, input.getScrollX());
        }
    }

    @Test
    public void freeThemeIsSavedAndPremiumThemeAsksToUpgrade() {
        // Page 1 is selected and saved under that theme's label, with result code 31201. Page 5 is
        // then refused: the saved theme is unchanged and the picker stays open.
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
        // The list is laid out 4000 px tall so that all three rows have view holders.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        int count = list.getAdapter().getItemCount();
        assertEquals(3, count);
        // Row 2's button reads premium_only, and pressing it leaves the picker open. Row 1's
        // button closes the picker and stores its font file name.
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
    public void fontChosenFromTheSettingsDrawsTheFormulas() {
        SettingsActivity settings = settingsOverCalculator();
        row(page(settings, 0), settings.getString(R.string.key_pref_change_font)).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        FontActivity fonts = Robolectric.buildActivity(FontActivity.class, pick.intent).setup().visible().get();
        RecyclerView list = fonts.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).performClick();
        shadowOf(settings).receiveResult(pick.intent, shadowOf(fonts).getResultCode(), null);
        MainActivity calculator = backToCalculator(settings);
        result(calculator, R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_equals);
        // After an evaluation, the keys' typeface is no longer monospace, and both formula lines
        // draw their text with that same typeface.
        Typeface keys = ((TextView) calculator.findViewById(R.id.btn_one)).getTypeface();
        assertNotEquals(Typeface.MONOSPACE, keys);
        for (int line : new int[]{R.id.display_input, R.id.display_output}) {
            LayoutNode formula = ((FormulaView) calculator.findViewById(line)).getFormulaView();
            assertEquals(keys, formula.getLayoutContext().getTextMetrics().getTextPaint().getTypeface());
        }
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
        // The feedback start may wrap its mail intent in EXTRA_INTENT, as a chooser does, so the
        // action is read from the inner intent when there is one.
        Intent mail = shadowOf(settings).getNextStartedActivity();
        Intent inner = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        String action = (inner != null ? inner : mail).getAction();
        assertTrue(action, Intent.ACTION_SEND.equals(action) || Intent.ACTION_SENDTO.equals(action));
    }
}
