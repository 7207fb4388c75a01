/*
 * Contract for a banner-capable ads manager built on AdsManager: Banner is the View subtype that
 * loadView accepts and that createLeaderboardView and createRectangleView return, with group
 * attach and detach, interstitial and lifecycle calls alongside.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

public interface BannerAdsManager<Banner extends View> extends AdsManager {
    boolean isReady();

    boolean attachToGroup(ViewGroup mGroup);

    boolean showAd(AdListenerWrapper listener);

    boolean isBannerView(Object view);

    void loadView(Banner view);

    void removeFromGroup(ViewGroup mGroup);

    boolean createInterstitial();

    boolean attachGroup(ViewGroup viewGroup);

    boolean detachFromGroup(ViewGroup viewGroup);

    boolean isGroupAttached(ViewGroup viewGroup);

    void onPause();

    void onResume();

    void onDestroy();

    void release();

    Banner createLeaderboardView();

    Banner createRectangleView();

}
