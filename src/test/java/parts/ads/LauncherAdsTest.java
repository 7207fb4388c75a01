/*
 * Drives the app from its launch intent as a user would. The display's small upgrade button and
 * the menu's premium item both open the premium feature list. Back shows the exit dialog with an
 * ad for a free user, and finishes at once once the premium SKU is marked purchased. Settings lead
 * to the ads checkbox and the theme picker. The purchase flag is static state on the billing
 * service, so tearDown clears it after every test.
 */
package parts.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.soltavik.calc.casio.v2.BuildConfig;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.StartTest;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.premium.PremiumFeaturesActivity;
import com.soltavik.calc.casio.v2.settings.SettingsActivity;
import com.soltavik.calc.casio.v2.theme.ThemeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.util2.ThemeManager;

/**
 * From the launcher, as a user: the display's upgrade button and back.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherAdsTest {

    @After
    public void tearDown() {
        // The purchase flag outlives a test; resetting it keeps a premium test from making later
        // tests see a paid user.
        InAppBillingService.setPurchased(BuildConfig.PREMIUM_SKU, false);
    }

    private static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test also depends on the
        // manifest's launcher entry; the cast below fails if that entry is not MainActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling runs work the launcher posted while starting, before any key is touched.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void upgradeButtonOfTheDisplayOpensThePremiumList() {
        MainActivity main = launch();
        main.findViewById(R.id.btn_upgrade_small).performClick();
        // getNextStartedActivity only returns the recorded intent; the test builds the premium
        // screen from it itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumFeaturesActivity.class.getName(), next.getComponent().getClassName());
        PremiumFeaturesActivity premium = Robolectric.buildActivity(PremiumFeaturesActivity.class, next).setup().get();
        LinearLayout list = premium.findViewById(R.id.recycler_view);
        // More than ten rows with "Remove ads" first is enough to show the list loaded, without
        // pinning the exact count.
        assertTrue(list.getChildCount() > 10);
        assertEquals("1. Remove ads", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void upgradeInTheLauncherMenuOpensThePremiumList() {
        MainActivity main = launch();
        // clickMenuItem returns false when no item with that id can be clicked, so the assert also
        // checks that the menu offers the entry.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_go_premium));
        // The menu starts the premium screen for a result, unlike the display button, and the
        // request code must be 6032.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(6032, next.requestCode);
        assertEquals(PremiumFeaturesActivity.class.getName(), next.intent.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void advertisementUntickedKeepsTheExitAdAndAPremiumUsersThemePickCloses() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.btn_setting).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A fragment pager adapter tags its pages "android:switcher:<pager id>:<position>"; page 0
        // holds both the ads and the theme preferences used here.
        PreferenceFragmentCompat display = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        CheckBoxPreference ads = (CheckBoxPreference) display.findPreference(settings.getString(R.string.key_pref_show_ads));
        // The box is ticked before the click, so one click leaves it unticked.
        ads.performClick();
        assertFalse(ads.isChecked());
        // With the box unticked, back on the launcher still shows the exit dialog.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AdsExitDialog");
        assertNotNull(dialog);
        StartTest.picture(dialog.getDialog().getWindow().getDecorView(), "exit_dialog_ads_unticked");
        dialog.dismiss();

        // The theme preference on the same page starts the theme screen, which is built from the
        // intent the settings activity recorded.
        display.findPreference(settings.getString(R.string.key_pref_change_theme)).performClick();
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Marking the SKU purchased after the theme screen opened makes the pick below count as a
        // premium user's. The screen must finish at once and save the label of the theme at index
        // 5.
        InAppBillingService.setPurchased(BuildConfig.PREMIUM_SKU, true);
        ((ViewPager) themes.findViewById(R.id.view_pager)).setCurrentItem(5, false);
        themes.findViewById(R.id.fab_select).performClick();
        assertTrue(themes.isFinishing());
        assertEquals(ThemeManager.getThemes(themes).get(5).getLabel(), ThemeManager.getSavedThemeName(themes));
    }

    @Test
    public void backShowsTheExitDialogWithItsAdForAFreeUser() {
        MainActivity main = launch();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AdsExitDialog");
        assertNotNull(dialog);
        assertFalse(main.isFinishing());
        // The container's first child is the ad view, and its own first child is the banner that
        // holds the placeholder label.
        ViewGroup ad = (ViewGroup) ((ViewGroup) dialog.getDialog().findViewById(R.id.container_ad)).getChildAt(0);
        ViewGroup banner = (ViewGroup) ad.getChildAt(0);
        assertEquals("Ad 300x250", ((TextView) banner.getChildAt(0)).getText().toString());
        dialog.getDialog().findViewById(R.id.btn_exit).performClick();
        // Exit finishes the launcher without a looper idle in between.
        assertTrue(main.isFinishing());
    }

    @Test
    public void backLeavesAtOnceForAPremiumUser() {
        MainActivity main = launch();
        // The purchase is set after launch, so it is in effect by the time back is pressed; no
        // dialog is expected and the activity finishes directly.
        InAppBillingService.setPurchased(BuildConfig.PREMIUM_SKU, true);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
