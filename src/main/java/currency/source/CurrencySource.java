/*
 * Base for currency rate sources. It loads the rate map lazily on the first lookup and decides
 * when a download is due. Loading, fetching and the last-update time are left to subclasses. A
 * missing currency triggers a staleness refresh and then a conversion error.
 */
package currency.source;

import android.content.Context;

import app.info.NetworkUtil;
import app.unit.sort.PreferenceUtils;
import currency.model.CurrencyEntity;
import unit.converter.error.ConversionException;

import java.util.Map;

public abstract class CurrencySource {
    protected Map<String, CurrencyEntity> ratesMap;

    protected NoSuchMethodError createError() {
        return null;
    }

    public String getRate(Context context, String currencyCode) {
        // loadRates must assign ratesMap, since the next lookup dereferences it.
        if (ratesMap == null) {
            loadRates(context);
        }
        CurrencyEntity currency = ratesMap.get(currencyCode);
        if (currency == null) {
            // The refresh runs before the throw so that a later lookup may find the code once new
            // rates arrive. This call still fails with -101.
            refreshIfStale(context);
            throw new ConversionException(-101);
        }
        return currency.getRate();
    }

    public void refreshIfStale(Context context) {
        long currentTime = System.currentTimeMillis();
        long lastUpdateTime = getLastUpdate(context);
        // The setting holds hours, default 12, and is turned into milliseconds: 12 * 3600000 =
        // 43200000. A non-numeric setting makes Long.valueOf throw.
        long interval = Long.valueOf(PreferenceUtils.getStringPrefOrDefault(context, "pref_currencyRefreshInterval", "12")) * 3600000;
        if (!PreferenceUtils.getBooleanPref(context, "pref_autoUpdateCurrency", true)) {
            return;
        }
        // Fetches when the data is older than the interval, or when the clock reads earlier than
        // the stored time, and only while a network connection is up.
        if ((currentTime - lastUpdateTime > interval  || currentTime < lastUpdateTime)
                && NetworkUtil.isNetworkConnected(context)) {
            fetchRates(context);
        }
    }

    @Deprecated
    public void refreshDeprecated(Context context) {
        fetchRates(context);
    }

    public Map<String, CurrencyEntity> getRates(Context context) {
        if (ratesMap == null) {
            loadRates(context);
        }
        return ratesMap;
    }

    public abstract void loadRates(Context context);

    public abstract void fetchRates(Context context);

    public abstract long getLastUpdate(Context context);
}
