// Stand-in for Google Mobile Ads' AdListener: no ad network can be had here; the stand-in ads call
// it when they load (or fail to load) and when a shown ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
