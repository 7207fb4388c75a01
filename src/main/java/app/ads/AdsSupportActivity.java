package app.ads;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that can carry ads: it holds its ads manager and passes its lifecycle on to it.
 */
public abstract class AdsSupportActivity extends AppCompatActivity {
    protected BannerAdsManager adsManager;

    public BannerAdsManager getAdsManager() {
        return adsManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsHelper.setScreen(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsHelper.setScreen(this);
        if (adsManager != null) adsManager.onResume();
    }

    @Override
    protected void onPause() {
        if (adsManager != null) adsManager.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adsManager != null) adsManager.onDestroy();
        super.onDestroy();
    }
}
