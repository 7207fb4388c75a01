// Stand-in for Google Mobile Ads' RewardedVideoAd, under the names the code calls (a(listener)
// setRewardedVideoAdListener, a() isLoaded, b() show, a/b/c(context) resume/pause/destroy): a load
// succeeds on the main thread when an ad unit id is given and fails otherwise; show opens the
// plain placeholder screen and closing it tells the listener.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void a(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final String adUnitId, PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                loaded = adUnitId != null && !adUnitId.isEmpty();
                if (listener == null) return;
                if (loaded) listener.onRewardedVideoAdLoaded();
                else listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) return;
        loaded = false;
        AdActivity.open(context, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRewardedVideoAdClosed();
            }
        });
    }

    public void a(Context context) {
    }

    public void b(Context context) {
    }

    public void c(Context context) {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
