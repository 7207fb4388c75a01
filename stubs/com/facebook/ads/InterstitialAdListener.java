// Stand-in for Facebook Audience Network's InterstitialAdListener: also told when a shown
// interstitial is dismissed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
