package app.ads;

import android.view.View;

/**
 * Shows ads in a screen for a free user.
 */
public interface AdsManager {
    View createBanner();

    /** Loads a rewarded ad that reports to the listener. */
    void addListener(AdListenerWrapper listener);

    /** Shows the rewarded ad to the listener once it is loaded. */
    void removeListener(AdListenerWrapper listener);
}
