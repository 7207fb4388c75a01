/*
 * Robolectric tests of the ad flow on a bare AdsSupportActivity under a plain Application: an
 * interstitial that loads, shows as an AdActivity placeholder and reports its dismissal; a
 * throttle that spaces full-screen ads a minute apart; premium status turning every ad call off;
 * and a banner placeholder that fills a group until removed. setUp resets the throttle and
 * tearDown clears the premium purchase, because both are static and would carry over into the next
 * test.
 */
package parts.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AdListenerWrapper;
import app.ads.AdThrottle;
import app.ads.AdsHelper;
import app.ads.AdsSupportActivity;
import app.ads.AdxAdsManager;

import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.ads.AdActivity;
import com.soltavik.calc.casio.v2.BuildConfig;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdsFlowTest {
    public static class AdsScreen extends AdsSupportActivity {
    }

    private AdsScreen screen;
    private AdxAdsManager manager;

    @Before
    public void setUp() {
        // setup() brings the screen to resumed before the manager is created on it.
        screen = Robolectric.buildActivity(AdsScreen.class).setup().get();
        manager = new AdxAdsManager(screen);
        // The throttle is static, so it is reset to stop a show in an earlier test from holding
        // ads back here.
        AdThrottle.reset();
    }

    @After
    public void tearDown() {
        InAppBillingService.setPurchased(BuildConfig.PREMIUM_SKU, false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialShowsItsPlaceholderAndTellsTheCallerWhenClosed() {
        AdsHelper.loadAd();
        // Idling the main looper runs the work loadAd posted before readiness is checked.
        idle();
        assertTrue(AdsHelper.isAdReady());
        // A one-element array lets the anonymous listener set a flag the test can read.
        final boolean[] dismissed = {false};
        assertTrue(AdsHelper.showAd(new AdListenerWrapper() {
            @Override
            public void onAdDismissed() {
                dismissed[0] = true;
            }
        }));
        // The interstitial appears as a started AdActivity, recorded on the application's shadow.
        Intent shown = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        assertFalse("a shown ad holds the next one back", AdThrottle.shouldShowAd(screen));

        // The ad screen is built from the same intent the show started, so it displays that ad's
        // placeholder.
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, shown).setup();
        TextView placeholder = (TextView) ((android.view.ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Ad", placeholder.getText().toString());
        assertFalse(dismissed[0]);
        // Clicking the placeholder finishes the ad; the dismissal callback fires only once the
        // activity is destroyed, as the next asserts check.
        placeholder.performClick();
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        assertTrue(dismissed[0]);
        assertFalse("an interstitial is used once", AdsHelper.isAdReady());
    }

    @Test
    public void throttleKeepsFullScreenAdsAMinuteApart() {
        AdThrottle.markShown();
        assertFalse(AdThrottle.shouldShowAd(screen));
        // idleFor advances Robolectric's clock, which the throttle reads: after 59 seconds it is
        // still too soon, and the 60th second lets ads show again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(AdThrottle.shouldShowAd(screen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AdThrottle.shouldShowAd(screen));
    }

    @Test
    public void premiumUserGetsNoAds() {
        // Premium is set through the billing service's purchase state, the same state
        // ConnectivityCheck reads.
        InAppBillingService.setPurchased(BuildConfig.PREMIUM_SKU, true);
        assertFalse(AdThrottle.shouldShowAd(screen));
        assertFalse(manager.createInterstitial());
        assertFalse(manager.showAd(null));
        assertFalse(manager.isReady());
        FrameLayout group = new FrameLayout(screen);
        assertFalse(manager.attachGroup(group));
        // A refused banner also hides its group.
        assertEquals(View.GONE, group.getVisibility());
    }

    @Test
    public void bannerShowsItsPlaceholderUntilTakenOut() {
        FrameLayout group = new FrameLayout(screen);
        assertTrue(manager.attachGroup(group));
        idle();
        assertTrue(manager.isGroupAttached(group));
        View ad = group.getChildAt(0);
        assertTrue(manager.isBannerView(ad));
        // The placeholder banner's label carries the 300x250 size.
        assertEquals("Ad 300x250", ((TextView) ((FrameLayout) ad).getChildAt(0)).getText().toString());
        manager.removeFromGroup(group);
        assertEquals(0, group.getChildCount());
        // Removing the banner both empties and hides the group.
        assertEquals(View.GONE, group.getVisibility());
    }
}
