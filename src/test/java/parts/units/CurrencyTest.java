/*
 * Tests the currency category through CurrencyRepository and UnitLoader directly, without any
 * screen. Before each test the singletons are cleared by reflection and firebase.storage.root is
 * set to a new temporary directory. Tests that refresh first serve a JSON rates file from a local
 * RatesServer, whose URL goes into the pref_currencyServer preference. The refresh runs in the
 * background, so tests wait until getLastUpdateTime is no longer 0 before they check conversions.
 */
package parts.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.model.Category;
import app.model.Unit;
import app.settings.CurrencyRepository;
import app.unit.loader.UnitLoader;
import ratesserver.RatesServer;

/** The currency category: seeded rates, refresh from the local rates server, missing rates. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {
    private Context context;
    private RatesServer server;

    /**
     * Sets CurrencyRepository's private static instance field to null by reflection and resets
     * UnitLoader, so the next getInstance calls build both again from stored data.
     * ConverterScreenTest calls this too.
     */
    static void resetCatalogue() throws Exception {
        Field instance = CurrencyRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UnitLoader.reset();
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A new empty directory for each test, so no storage data from another test is found.
        System.setProperty("firebase.storage.root", Files.createTempDirectory("storage").toString());
        resetCatalogue();
    }

    @After
    public void tearDown() throws Exception {
        // server is null when the test served nothing, or after withTheServerDownTheOldRatesStay
        // has stopped it itself.
        if (server != null) server.stop();
    }

    private Category currencies() {
        return UnitLoader.getInstance(context).findUnit("currency");
    }

    private BigDecimal convert(String from, String to, String value) {
        Unit source = currencies().findUnit(from);
        Unit target = currencies().findUnit(to);
        return source.getUnitOfMeasure().convertTo(context, new BigDecimal(value), target.getUnitOfMeasure());
    }

    private void serve(String json) throws Exception {
        File file = File.createTempFile("usd", ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take any free port; getUrl gives the address the refresh must
        // use.
        server = RatesServer.start(0, file);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_currencyServer", server.getUrl()).commit();
    }

    private static String entry(String code, String rate) {
        // For example, entry("EUR", "0.5") gives
        // "eur":{"code":"EUR","alphaCode":"EUR","numericCode":"1","rate":0.5,"date":"today"},
        // keyed by the lower-case code.
        return "\"" + code.toLowerCase() + "\":{\"code\":\"" + code + "\",\"alphaCode\":\"" + code
                + "\",\"numericCode\":\"1\",\"rate\":" + rate + ",\"date\":\"today\"}";
    }

    private void waitForUpdate(CurrencyRepository repository) throws InterruptedException {
        // Polls up to 100 times with 100 ms between, about 10 seconds. On timeout it returns
        // without failing, and the caller's assertion reports it.
        for (int i = 0; i < 100 && repository.getLastUpdateTime(context) == 0; i++) Thread.sleep(100);
    }

    @Test
    public void seededRatesConvertUsdToEur() {
        // compareTo ignores scale, so a result such as 92.00 still equals 92.
        assertEquals(0, new BigDecimal("92").compareTo(convert("usd", "eur", "100")));
        assertEquals(0, new BigDecimal("100").compareTo(convert("eur", "usd", "92")));
    }

    @Test
    public void refreshFetchesTheLocalServerAndKeepsItsTime() throws Exception {
        serve("{" + entry("EUR", "0.5") + "," + entry("GBP", "0.25") + "}");
        CurrencyRepository repository = CurrencyRepository.getInstance(context);
        assertEquals(0, repository.getLastUpdateTime(context));
        repository.refreshRates(context);
        waitForUpdate(repository);
        assertTrue("the update time is kept", repository.getLastUpdateTime(context) > 0);
        // Rates are per USD: EUR 0.5 and GBP 0.25. So 100 USD gives 50 EUR, and 100 EUR is 200
        // USD, which gives 50 GBP.
        assertEquals(0, new BigDecimal("50").compareTo(convert("usd", "eur", "100")));
        assertEquals(0, new BigDecimal("50").compareTo(convert("eur", "gbp", "100")));
    }

    @Test
    public void withTheServerDownTheOldRatesStay() throws Exception {
        serve("{}");
        // The server is started and stopped so that the stored URL names a port on which nothing
        // answers.
        server.stop();
        CurrencyRepository repository = CurrencyRepository.getInstance(context);
        repository.refreshRates(context);
        Thread.sleep(1500);
        assertEquals(0, repository.getLastUpdateTime(context));
        assertEquals(0, new BigDecimal("92").compareTo(convert("usd", "eur", "100")));
        // Already stopped, so it is cleared to keep tearDown from stopping it a second time.
        server = null;
    }

    @Test
    public void aCurrencyMissingFromTheRatesIsLeftOut() {
        assertNotNull(currencies().findUnit("eur"));
        assertNull("vef has no rate in the seeded file", currencies().findUnit("vef"));
        // findUnit leaves out currencies with no rate, while findSortedUnit's category still lists
        // vef.
        assertNotNull(UnitLoader.getInstance(context).findSortedUnit("currency").findUnit("vef"));
    }

    @Test
    public void unreadableRatesLeaveNoEmptyCurrencyCategory() throws Exception {
        // The stored rates hold an eur entry with no rate. Loading then drops the whole currency
        // category, so currencies() is null, while other categories still load.
        context.getSharedPreferences(CurrencyRepository.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(CurrencyRepository.KEY_CURRENCY_NAME, "{\"eur\":{\"code\":\"EUR\"}}").commit();
        assertNull(currencies());
        assertNotNull(UnitLoader.getInstance(context).findUnit("length"));
    }
}
