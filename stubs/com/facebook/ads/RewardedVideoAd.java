// Stand-in for Facebook Audience Network's RewardedVideoAd, under the names the code calls
// (a(listener) setAdListener, a() loadAd, b() show, c() destroy, d() isAdLoaded): a load succeeds on
// the main thread when a placement id is set and fails otherwise; show opens the plain placeholder
// screen and closing it tells the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private final Context context;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void a(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                loaded = placementId != null && !placementId.isEmpty();
                if (listener == null) return;
                if (loaded) listener.onAdLoaded(RewardedVideoAd.this);
                else listener.onError(RewardedVideoAd.this, AdError.NO_FILL);
            }
        });
    }

    public boolean b() {
        if (!loaded) return false;
        loaded = false;
        AudienceNetworkActivity.open(context, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRewardedVideoClosed();
            }
        });
        return true;
    }

    public void c() {
        destroyed = true;
        loaded = false;
        listener = null;
    }

    public boolean d() {
        return loaded;
    }
}
