package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.util.ConnectivityCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What every ad network's manager shares: the ad-free rules and the groups that hold its banners.
 */
public abstract class AdsManagerImpl implements BannerAdsManager<View> {
    protected final AdsSupportActivity activity;
    private final Map<ViewGroup, View> attached = new HashMap<>();

    public AdsManagerImpl(AdsSupportActivity activity) {
        this.activity = activity;
    }

    /**
     * No ads for a premium user only; no setting turns them off for a free user.
     */
    protected boolean isAdsDisabled() {
        return ConnectivityCheck.isPremium(activity);
    }

    /**
     * A full-screen ad may show now: ads are on and the throttle allows one.
     */
    protected boolean canShowAds() {
        return !isAdsDisabled() && AdThrottle.shouldShowAd(activity);
    }

    @Override
    public abstract View createBanner();

    /**
     * Lets go of an ad view that leaves its group.
     */
    protected abstract void bindView(View view);

    /** Puts a banner into the group. */
    @Override
    public boolean attachToGroup(ViewGroup mGroup) {
        return attach(mGroup, false);
    }

    /** Puts a rectangle ad into the group. */
    @Override
    public boolean attachGroup(ViewGroup viewGroup) {
        return attach(viewGroup, true);
    }

    private boolean attach(ViewGroup group, boolean rectangle) {
        if (isAdsDisabled()) {
            removeFromGroup(group);
            return false;
        }
        if (isGroupAttached(group)) return true;
        View ad = rectangle ? createRectangleView() : createBanner();
        group.removeAllViews();
        group.addView(ad);
        group.setVisibility(View.VISIBLE);
        attached.put(group, ad);
        loadView(ad);
        return true;
    }

    @Override
    public boolean isGroupAttached(ViewGroup viewGroup) {
        return attached.containsKey(viewGroup);
    }

    @Override
    public boolean detachFromGroup(ViewGroup viewGroup) {
        View ad = attached.remove(viewGroup);
        if (ad == null) return false;
        viewGroup.removeView(ad);
        bindView(ad);
        return true;
    }

    /** Takes the ad out of the group and hides the group. */
    @Override
    public void removeFromGroup(ViewGroup mGroup) {
        detachFromGroup(mGroup);
        mGroup.setVisibility(View.GONE);
    }

    @Override
    public void addListener(AdListenerWrapper listener) {
    }

    @Override
    public void removeListener(AdListenerWrapper listener) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        release();
    }

    /** Takes the ads out of every group. */
    @Override
    public void release() {
        for (ViewGroup group : new ArrayList<>(attached.keySet())) {
            detachFromGroup(group);
        }
    }
}
