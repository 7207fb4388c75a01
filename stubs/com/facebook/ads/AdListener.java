// Stand-in for Facebook Audience Network's AdListener: told when an ad loads or fails to load.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
