package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.soltavik.calc.casio.v2.BuildConfig;

/**
 * Adds to every ad request before it is built: debug builds ask for test ads.
 */
public class AdCallbacks {

    public void onAdRequest(AdRequest.Builder builder) {
        if (BuildConfig.DEBUG) {
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        }
    }
}
