package app.ads;

import android.support.v7.app.AppCompatActivity;

/**
 * A screen that can carry ads: it holds its ads manager.
 */
public abstract class AdsSupportActivity extends AppCompatActivity {
    protected BannerAdsManager adsManager;

    public BannerAdsManager getAdsManager() {
        return adsManager;
    }
}
