// Stand-in for Facebook Audience Network's InterstitialAd, under the names the code calls
// (a(listener) setAdListener, a() loadAd, b() isAdInvalidated, c() isAdLoaded, d() show): a load
// succeeds on the main thread when a placement id is set and fails otherwise; show opens the plain
// placeholder screen, after which the ad is used up, and closing it tells the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void a(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = placementId != null && !placementId.isEmpty();
                shown = false;
                if (listener == null) return;
                if (loaded) listener.onAdLoaded(InterstitialAd.this);
                else listener.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    public boolean b() {
        return shown;
    }

    public boolean c() {
        return loaded;
    }

    public boolean d() {
        if (!loaded || shown) return false;
        shown = true;
        AudienceNetworkActivity.open(context, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
