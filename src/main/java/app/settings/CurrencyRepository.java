/*
 * Process-wide access point to currency rates. On first use it seeds the currency preferences with
 * the bundled USD rates JSON. It converts an amount by dividing by the source rate and multiplying
 * by the target rate. Rates come from a new JsonCurrencySource on each call, so every lookup
 * reparses the stored JSON instead of sharing a loaded map. Refresh calls pass straight to the
 * source, which downloads on a background thread.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.core3.NumberFormatter;
import app.unit.loader.UnitLoader;
import app.unit.value.StateHolder;
import com.soltavik.calc.casio.v2.R;
import currency.source.CurrencySource;
import currency.source.JsonCurrencySource;
import unit.converter.error.ConversionException;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Set;

public class CurrencyRepository {
    public static final String PREFS_NAME = "currency";
    public static final String KEY_CURRENCY_NAME = "KEY_CURRENCY";
    public static final String KEY_TIME_NAME = "key_time";
    /**
     * Created once under the class lock in getInstance. Later calls ignore their context argument.
     */
    private static CurrencyRepository instance;
    
    private FilterOutputStream stream;
    protected Integer cachedScale;
    
    private CurrencyRepository(Context context) {
        loadDefaults(context);
    }

    public static CurrencyRepository getInstance(Context context) {
        synchronized (CurrencyRepository.class) {
            // The null check sits inside the synchronized block, so two first callers cannot both
            // construct the instance and seed the preferences.
            if (instance == null) {
                instance = new CurrencyRepository(context);
            }
        }
        return instance;
    }

    private CurrencySource createSource() {
        return new JsonCurrencySource();
    }

    protected UnsupportedOperationException createUnsupported() {
        return null;
    }

    private void loadDefaults(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Seeds only when no JSON is stored yet, so rates already downloaded are never overwritten
        // by the bundled file.
        if (preferences.getString(KEY_CURRENCY_NAME, "").isEmpty()) {
            try {
                String jsonText = UnitLoader.readRawResource(context, R.raw.usd);
                System.out.println("data = " + jsonText);
                preferences.edit().putString(KEY_CURRENCY_NAME, jsonText).apply();
            } catch (IOException ex) {
                // A read failure leaves the preference unset. loadRates then fails to parse it and
                // ends with an empty rate map.
                ex.printStackTrace();
            }
        }
    }

    public static String readCurrencyJson(Context context) {
        // Returns an empty string when nothing has been stored.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_CURRENCY_NAME, "");
    }

    public BigDecimal convert(Context context, BigDecimal sourceAmount,
                              StateHolder fromHolder, StateHolder toHolder) {
        // Equal holders skip the rate lookup, so the amount comes back unchanged apart from the
        // zero normalization below.
        if (!fromHolder.equals(toHolder)) {
            String fromRate = createSource().getRate(context, fromHolder.getName());
            String toRate = createSource().getRate(context, toHolder.getName());
            // Both rate strings must be numeric, otherwise error -1 is thrown. An unknown code
            // already throws -101 inside getRate.
            if (NumberFormatter.isNumeric(fromRate)
                    && NumberFormatter.isNumeric(toRate)) {
                BigDecimal from = new BigDecimal(fromRate);
                BigDecimal to = new BigDecimal(toRate);
                if (BigDecimal.ZERO.compareTo(from) == 0
                        || BigDecimal.ZERO.compareTo(to) == 0) {
                    throw new ConversionException(-101);
                } else {
                    // USD has rate 1 in the loaded map, so dividing by the source rate goes to USD
                    // and multiplying by the target rate leaves it. If the holders divide and
                    // multiply plainly, 100 at a source rate of 0.5 gives 200, and at a target
                    // rate of 2 gives 400.
                    sourceAmount = fromHolder.divide(sourceAmount, from);
                    sourceAmount = toHolder.multiply(sourceAmount, to);
                }
            } else {
                throw new ConversionException(-1);
            }
        }
        // Any zero result, such as 0.00, is returned as BigDecimal.ZERO, which drops its scale.
        return BigDecimal.ZERO.compareTo(sourceAmount) == 0 ? BigDecimal.ZERO : sourceAmount;
    }

    public void refreshIfStale(Context context) {
        // Delegates to forceRefresh, which runs the source's interval check rather than an
        // unconditional fetch.
        forceRefresh(context);
    }

    public void refreshRates(Context context) {
        // Downloads without any interval check, through the source's deprecated entry point.
        createSource().refreshDeprecated(context);
    }

    public void forceRefresh(Context context) {
        createSource().refreshIfStale(context);
    }

    public long getLastUpdateTime(Context context) {
        return createSource().getLastUpdate(context);
    }

    public Set<String> getCurrencyCodes(Context context) {
        // Loads the stored JSON into a new source and returns its codes, including the added USD
        // entry. If the JSON fails to parse, the set is empty.
        return createSource().getRates(context).keySet();
    }
}
