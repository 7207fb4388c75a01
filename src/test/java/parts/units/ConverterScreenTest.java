/*
 * Drives the converter screens in Robolectric as a user would: the mode picker, category list,
 * number keys, unit spinners, menu items, favorites, history and a pinned shortcut. Robolectric
 * only records the intents and results an activity sends, so each test takes the recorded intent
 * or result and builds or feeds the next activity itself. The static helpers open a converter from
 * an intent, type a value and wait for the drawn result, pick units in the spinners and click list
 * rows by their text. setUp clears the currency and unit singletons, so each test starts from the
 * seeded rates and the full unit list.
 */
package parts.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.soltavik.calc.casio.v2.StartTest.picture;
import static parts.Waits.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.converter.ConverterActivity;
import com.soltavik.calc.casio.v2.converter.UnitCategoryActivity;
import com.soltavik.calc.casio.v2.converter.UnitFavoritesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.calc.base.BaseConverterFragment;
import app.expression.ExpressionConverter;
import app.model.Unit;
import app.unit.loader.UnitLoader;
import com.soltavik.calc.casio.v2.view.display.FormulaView;
import unit.converter.favorites.FavoritesStore;

/** The converter as a user reaches it: mode picker, category list, keys, menu, favorites, shortcut. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConverterScreenTest {
    /**
     * Parallel to KEY_IDS: the character at index i is typed with the button at index i, so '.'
     * (index 10) is the decimal separator and '-' (index 11) is the negation key. Any other
     * character gives index -1 and an ArrayIndexOutOfBoundsException.
     */
    private static final String KEYS = "0123456789.-";
    private static final int[] KEY_IDS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine,
            R.id.btn_decimal_separator, R.id.btn_neg};
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The repository and unit loader are held in static instances, so rates, favorites and
        // hidden units from an earlier test would otherwise carry over into this one.
        CurrencyTest.resetCatalogue();
    }

    /**
     * setup() and visible() take the activity through create, start and resume and attach its
     * window, so views can be found, clicked and laid out.
     */
    static ConverterActivity open(Intent intent) {
        return Robolectric.buildActivity(ConverterActivity.class, intent).setup().visible().get();
    }

    private ConverterActivity open(String category, String source, String target) {
        return open(new Intent(context, ConverterActivity.class)
                .putExtra(ConverterActivity.EXTRA_CATEGORY_CODE, category)
                .putExtra(ConverterActivity.EXTRA_SOURCE_UNIT_CODE, source)
                .putExtra(ConverterActivity.EXTRA_TARGET_UNIT_CODE, target));
    }

    /**
     * The cast fails with ClassCastException if the container holds some other fragment or the
     * activity is not a ConverterActivity.
     */
    static BaseConverterFragment converter(Activity activity) {
        return (BaseConverterFragment) ((ConverterActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container_units);
    }

    static String output(Activity activity) {
        return parts.Drawn.text((FormulaView) activity.findViewById(R.id.display_output));
    }

    /** Types the keys (AC first), presses = and returns what the display shows. */
    static String convert(final Activity activity, String value) throws Exception {
        // AC comes first so that input left from an earlier call on the same screen does not run
        // on into this value. For example, the swap test types "1" and then "0.45359237" on one
        // screen.
        activity.findViewById(R.id.btn_clear).performClick();
        for (char key : value.toCharArray()) {
            activity.findViewById(KEY_IDS[KEYS.indexOf(key)]).performClick();
        }
        activity.findViewById(R.id.btn_equals).performClick();
        // The result may not be on the display when the click returns, so this waits until the
        // display shows any text. An error message counts as well; the temperature test relies on
        // that.
        until(() -> !output(activity).isEmpty());
        return output(activity);
    }

    /** Picks a unit in the "from" or "to" picker as the user does. */
    static void pick(Activity activity, int spinnerId, String unitCode) throws Exception {
        Spinner spinner = activity.findViewById(spinnerId);
        // Looks for the first item whose unit code matches. If none matches, no selection is made
        // and the wait below keeps waiting for a code that never appears.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((Unit) spinner.getItemAtPosition(i)).getCode().equals(unitCode)) {
                spinner.setSelection(i);
                break;
            }
        }
        // The "from" spinner is checked against the fragment's source unit; any other spinner id
        // is checked against the target unit.
        boolean source = spinnerId == R.id.from_units_spinner;
        // Selecting an item only requests the change, so this waits until the fragment reports the
        // new unit before the caller types a value.
        until(() -> unitCode.equals((source ? converter(activity).getSourceUnit()
                : converter(activity).getTargetUnit()).getCode()));
    }

    /** Clicks the list row that shows this text. */
    static void clickRow(RecyclerView list, String text) {
        // A RecyclerView creates rows only in the space it is laid out in. A fixed 480 by 20000
        // pixel layout binds every row of these lists before they are searched, while rows that
        // would lie past 20000 pixels would not exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text)) {
                // The click goes to the first of drawerItem, favorites_single_line or the row
                // itself that exists, so rows from both the category list and the favorites list
                // can be clicked.
                View target = row.findViewById(R.id.drawerItem);
                if (target == null) target = row.findViewById(R.id.favorites_single_line);
                (target != null ? target : row).performClick();
                return;
            }
        }
        // Reaching here means no laid-out row contains the text. The favorites test uses this as
        // its check that a row reads as expected.
        throw new AssertionError("no row " + text);
    }

    /**
     * Searches the view tree depth first. A match needs a TextView whose whole text equals the
     * given text, so part of a label does not count.
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void fromTheModePickerToLengthConversions() throws Exception {
        // Starts from the calculator's main screen, so the test covers the way into the converter
        // and not only the converter itself.
        Activity main = Robolectric.buildActivity(com.soltavik.calc.casio.v2.main.MainActivity.class).setup().visible().get();
        main.findViewById(R.id.btn_modes).performClick();
        Dialog modes = ShadowDialog.getLatestDialog();
        clickRow((RecyclerView) modes.findViewById(R.id.recycler_view), context.getString(R.string.unit_converter));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ConverterActivity.class.getName(), started.getComponent().getClassName());
        // The mode picker opens the converter with no category, and the converter then hands over
        // to the category list, as the next lines check.
        assertNull(started.getStringExtra(ConverterActivity.EXTRA_CATEGORY_CODE));

        ConverterActivity picker = open(started);
        // With no category extra, the converter starts UnitCategoryActivity and finishes itself.
        Intent categories = shadowOf(picker).getNextStartedActivity();
        assertTrue(picker.isFinishing());
        Activity list = Robolectric.buildActivity(UnitCategoryActivity.class, categories).setup().visible().get();
        until(() -> list.findViewById(R.id.recycler_view) != null);
        picture(list, "converter_categories");
        clickRow((RecyclerView) list.findViewById(R.id.recycler_view), context.getString(R.string.ctg_length));
        Intent length = shadowOf(list).getNextStartedActivity();
        assertEquals("length", length.getStringExtra(ConverterActivity.EXTRA_CATEGORY_CODE));

        ConverterActivity activity = open(length);
        pick(activity, R.id.from_units_spinner, "mi");
        pick(activity, R.id.to_units_spinner, "km");
        // 1 mile is 1.609344 km exactly, and 12 inches give 1 foot.
        assertEquals("1.609344", convert(activity, "1"));
        picture(activity, "converter_length");
        pick(activity, R.id.from_units_spinner, "in");
        pick(activity, R.id.to_units_spinner, "ft");
        assertEquals("1", convert(activity, "12"));
    }

    @Test
    public void aConversionInTheHistoryReopensItsPair() throws Exception {
        // Converting once leaves an entry in the history that the history screen shows below.
        ConverterActivity activity = open("length", "mi", "km");
        assertEquals("1.609344", convert(activity, "1"));
        Activity list = Robolectric.buildActivity(UnitCategoryActivity.class).setup().visible().get();
        clickRow((RecyclerView) list.findViewById(R.id.recycler_view), context.getString(R.string.ctg_history_title));
        org.robolectric.shadows.ShadowActivity.IntentForResult history = shadowOf(list).getNextStartedActivityForResult();
        Activity historyScreen = Robolectric.buildActivity(com.soltavik.calc.casio.v2.history.HistoryActivity.class,
                history.intent).setup().visible().get();
        RecyclerView entries = historyScreen.findViewById(R.id.recycler_view);
        until(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() > 0);
        // Lays the list out so its first row exists before getChildAt(0) is called.
        entries.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 480, 4000);
        entries.getChildAt(0).findViewById(R.id.img_edit).performClick();
        // Robolectric does not pass results between activities, so the history screen's result
        // intent is handed to the category list, which then starts the converter for that pair.
        shadowOf(list).receiveResult(history.intent, Activity.RESULT_OK, shadowOf(historyScreen).getResultIntent());
        Intent reopened = shadowOf(list).getNextStartedActivity();
        assertEquals("length", reopened.getStringExtra(ConverterActivity.EXTRA_CATEGORY_CODE));
        assertEquals("mi", reopened.getStringExtra(ConverterActivity.EXTRA_SOURCE_UNIT_CODE));
        assertEquals("km", reopened.getStringExtra(ConverterActivity.EXTRA_TARGET_UNIT_CODE));
    }

    @Test
    public void temperatureAndItsLowerBound() throws Exception {
        ConverterActivity activity = open("temperature", "c", "f");
        // 100 °C gives 212 °F. -300 °C lies below absolute zero, so the display shows the
        // low-temperature message in place of a number.
        assertEquals("212", convert(activity, "100"));
        assertEquals(context.getString(R.string.msg_temperature_exceeded_low_value), convert(activity, "-300"));
    }

    @Test
    public void everyCategoryConvertsBothWaysOnItsScreen() throws Exception {
        // Columns are category, source, target, value and expected value. After the swap each row
        // runs the other way, for example 36 km/h gives 10 m/s and then 10 m/s gives 36 km/h.
        String[][] pairs = {{"mass", "lb", "kg", "1", "0.45359237"}, {"volume", "gal_us", "l", "1", "3.785411784"},
                {"area", "ha", "m2", "1", "10000"}, {"speed", "kmh", "ms", "36", "10"},
                {"pressure", "atm", "kpa", "1", "101.325"}, {"time", "h", "min", "2", "120"},
                {"data", "mb", "kb", "1", "1000"}};
        for (String[] pair : pairs) {
            ConverterActivity activity = open(pair[0], pair[1], pair[2]);
            assertEquals(pair[0], pair[4], convert(activity, pair[3]));
            activity.findViewById(R.id.btn_swap_unit).performClick();
            // The swap takes effect after the click, so this waits for the new source unit before
            // typing.
            until(() -> pair[2].equals(converter(activity).getSourceUnit().getCode()));
            assertEquals(pair[0], pair[3], convert(activity, pair[4]));
        }
    }

    @Test
    public void favoritesAndShortcutOpenTheSamePair() throws Exception {
        ConverterActivity activity = open("mass", "lb", "kg");
        // After the swap the pair is kg to lb, and the favorite is stored with that order as
        // (mass, kg, lb).
        activity.findViewById(R.id.btn_swap_unit).performClick();
        until(() -> "kg".equals(converter(activity).getSourceUnit().getCode()));
        assertEquals("lb", converter(activity).getTargetUnit().getCode());
        shadowOf(activity).clickMenuItem(R.id.action_add_favorites);
        assertTrue(FavoritesStore.getInstance(context).isFavorite("mass", "kg", "lb"));

        Activity list = Robolectric.buildActivity(UnitCategoryActivity.class).setup().visible().get();
        clickRow((RecyclerView) list.findViewById(R.id.recycler_view), context.getString(R.string.ctg_favorites_title));
        org.robolectric.shadows.ShadowActivity.IntentForResult favoritesRequest = shadowOf(list).getNextStartedActivityForResult();
        Activity favorites = Robolectric.buildActivity(UnitFavoritesActivity.class, favoritesRequest.intent).setup().visible().get();
        until(() -> ((RecyclerView) favorites.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        picture(favorites, "converter_favorites");
        // The clear-favorites button must sit above the list, with its bottom edge at or above the
        // list's top edge.
        assertTrue(favorites.findViewById(R.id.btn_clear_favorites).getBottom()
                <= favorites.findViewById(R.id.recycler_view).getTop());
        Unit kg = UnitLoader.getInstance(context).findUnit("mass").findUnit("kg");
        Unit lb = UnitLoader.getInstance(context).findUnit("mass").findUnit("lb");
        // The favorite row's text is the source name, two spaces, the "to" string, two spaces and
        // the target name. It must match exactly, because find compares whole texts.
        clickRow((RecyclerView) favorites.findViewById(R.id.recycler_view), kg.loadName(context) + "  "
                + context.getString(R.string.favorites_to) + "  " + lb.loadName(context));
        Intent picked = shadowOf(favorites).getResultIntent();
        assertEquals("mass", picked.getStringExtra(ConverterActivity.EXTRA_CATEGORY_CODE));
        assertEquals("kg", picked.getStringExtra(ConverterActivity.EXTRA_SOURCE_UNIT_CODE));
        assertEquals("lb", picked.getStringExtra(ConverterActivity.EXTRA_TARGET_UNIT_CODE));
        // The favorites screen's result is delivered to the category list, which starts the
        // converter for the picked pair, as the next line opens it.
        shadowOf(list).receiveResult(favoritesRequest.intent, Activity.RESULT_OK, picked);
        ConverterActivity fromFavorites = open(shadowOf(list).getNextStartedActivity());
        assertEquals("kg", converter(fromFavorites).getSourceUnit().getCode());
        assertEquals("lb", converter(fromFavorites).getTargetUnit().getCode());

        // The shortcut is made from the first screen, which still holds kg to lb after the swap.
        // 0.45359237 kg converts to exactly 1 lb, as the last line checks.
        shadowOf(activity).clickMenuItem(R.id.action_create_shortcut);
        List<ShortcutInfo> pinned = context.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        ConverterActivity fromShortcut = open(pinned.get(0).getIntent());
        assertEquals("kg", converter(fromShortcut).getSourceUnit().getCode());
        assertEquals("lb", converter(fromShortcut).getTargetUnit().getCode());
        assertEquals("1", convert(fromShortcut, "0.45359237"));
    }

    @Test
    public void aFavoriteShowsTheNameOfAUnitHiddenInTheSettings() throws Exception {
        ConverterActivity activity = open("length", "mi", "km");
        // The favorite mi to km is saved before the mile is hidden, so the favorites list still
        // holds a pair whose source unit is hidden.
        shadowOf(activity).clickMenuItem(R.id.action_add_favorites);
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        android.support.v7.app.AppCompatActivity settingsScreen = Robolectric.buildActivity(
                com.soltavik.calc.casio.v2.settings.SettingsActivity.class, settings).setup().visible().get();
        // Finds the unit settings page among the settings screen's fragments and unticks the
        // mile's box.
        for (android.support.v4.app.Fragment f : settingsScreen.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.cache.internal.UnitSettingsFragment) {
                ((android.support.v7.preference.TwoStatePreference) ((android.support.v7.preference.PreferenceFragmentCompat) f)
                        .findPreference("pref__length_mi")).setChecked(false);
            }
        }
        settingsScreen.finish();
        // The converter started settings for a result, so returning RESULT_OK lets it apply the
        // changed unit settings.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);

        Activity list = Robolectric.buildActivity(UnitCategoryActivity.class).setup().visible().get();
        clickRow((RecyclerView) list.findViewById(R.id.recycler_view), context.getString(R.string.ctg_favorites_title));
        Activity favorites = Robolectric.buildActivity(UnitFavoritesActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().visible().get();
        until(() -> ((RecyclerView) favorites.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        // The row must show the mile's name from its string resource even though the mile is now
        // hidden; clickRow throws if no row reads this way.
        clickRow((RecyclerView) favorites.findViewById(R.id.recycler_view), context.getString(R.string.u_length_mi) + "  "
                + context.getString(R.string.favorites_to) + "  " + context.getString(R.string.u_length_km));
    }

    /** Points the rates download at a port of this machine where no server answers. */
    private void ratesServerDown() throws Exception {
        // Port 0 asks for any free port. Closing the socket straight away leaves a port on which
        // nothing listens, so the rates download cannot connect.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        // commit() writes synchronously, so the next refresh reads this server address.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_currencyServer", "http://127.0.0.1:" + closed.getLocalPort() + "/daily/usd.json").commit();
    }

    @Test
    public void currencyConvertsWithTheSeededThenTheRefreshedRates() throws Exception {
        // firebase.storage.root is a JVM-wide system property. Here it points at a new empty
        // directory, and with it the failed download below ends in the not-updated message.
        System.setProperty("firebase.storage.root", java.nio.file.Files.createTempDirectory("storage").toString());
        // only the menu's refresh downloads here
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_autoUpdateCurrency", false).commit();
        ConverterActivity activity = open("currency", "usd", "eur");
        // The seeded rates turn 100 USD into 92 EUR.
        assertEquals("92", convert(activity, "100"));
        picture(activity, "converter_currency");

        // a server that does not answer: the stored rates stay and the screen says so
        ratesServerDown();
        final app.settings.CurrencyRepository repository = app.settings.CurrencyRepository.getInstance(context);
        shadowOf(activity).clickMenuItem(R.id.action_refresh_rates);
        // The download runs off the main thread. The sleep gives it time to fail, and idling the
        // main looper then runs whatever it posted, including the toast.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(context.getString(R.string.msg_rates_not_updated), ShadowToast.getTextOfLatestToast());
        // A last update time of 0 means no refresh has been recorded, so the seeded rates are
        // still in use.
        assertEquals(0, repository.getLastUpdateTime(context));
        assertEquals("92", convert(activity, "100"));

        File rates = File.createTempFile("usd", ".json");
        // One EUR entry at rate 0.5, so after this refresh 100 USD gives 50 EUR.
        java.nio.file.Files.write(rates.toPath(), ("{\"eur\":{\"code\":\"EUR\",\"alphaCode\":\"EUR\","
                + "\"numericCode\":\"978\",\"rate\":0.5,\"date\":\"today\"}}").getBytes("UTF-8"));
        ratesserver.RatesServer server = ratesserver.RatesServer.start(0, rates);
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_currencyServer", server.getUrl()).commit();
        shadowOf(activity).clickMenuItem(R.id.action_refresh_rates);
        // Waits until the background refresh has stored its time, then idles the looper so the
        // success toast is shown.
        until(() -> repository.getLastUpdateTime(context) != 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        server.stop();
        assertEquals(context.getString(R.string.msg_rates_updated), ShadowToast.getTextOfLatestToast());
        assertEquals("50", convert(activity, "100"));
    }

    /** The rates server is down: a refresh falls back to Firebase Storage's unit_converter/currency.json. */
    @Test
    public void withTheRatesServerDownARefreshTakesTheStorageRates() throws Exception {
        // Removes the storage root that setUp or an earlier test may have set, since system
        // properties outlive a single test.
        System.clearProperty("firebase.storage.root");
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_autoUpdateCurrency", false).commit();
        ConverterActivity activity = open("currency", "usd", "gbp");
        ratesServerDown();
        final app.settings.CurrencyRepository repository = app.settings.CurrencyRepository.getInstance(context);
        shadowOf(activity).clickMenuItem(R.id.action_refresh_rates);
        // The download fails, yet an update time is stored. The rates therefore came from the
        // storage fallback, which turns 100 USD into 79 GBP.
        until(() -> repository.getLastUpdateTime(context) != 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(context.getString(R.string.msg_rates_updated), ShadowToast.getTextOfLatestToast());
        assertEquals("79", convert(activity, "100"));
    }

    @Test
    public void aUnitHiddenInTheSettingsLeavesTheList() throws Exception {
        ConverterActivity activity = open("length", "m", "cm");
        // The kilometre is listed before the settings change, so the null below comes from hiding
        // it.
        assertNotNull(UnitLoader.getInstance(context).findUnit("length").findUnit("km"));
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(5, settings.getIntExtra(com.soltavik.calc.casio.v2.settings.SettingsActivity.EXTRA_PAGE, 0));
        android.support.v7.app.AppCompatActivity settingsScreen = Robolectric.buildActivity(
                com.soltavik.calc.casio.v2.settings.SettingsActivity.class, settings).setup().visible().get();
        // the unit page's check box for kilometre, unticked
        android.support.v7.preference.PreferenceFragmentCompat page = null;
        for (android.support.v4.app.Fragment f : settingsScreen.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.cache.internal.UnitSettingsFragment) page = (android.support.v7.preference.PreferenceFragmentCompat) f;
        }
        assertNotNull(page);
        ((android.support.v7.preference.TwoStatePreference) page.findPreference("pref__length_km")).setChecked(false);
        settingsScreen.finish();
        // The finished settings screen's result is delivered to the converter by hand. After that
        // the loader no longer finds km, while the length category still has other units.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertNull(UnitLoader.getInstance(context).findUnit("length").findUnit("km"));
        assertFalse(UnitLoader.getInstance(context).findUnit("length").getUnits().isEmpty());
    }
}
