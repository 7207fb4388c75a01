/*
 * Walks from the launcher through settings to the theme picker and checks two things. First, the
 * select button on a paid theme's page draws a light word on a dark shape, judged by the luminance
 * of its pixels. Second, picking a theme as a free user sets result code 31201 and starts the ad
 * activity. The theme screen must stay open until that ad activity is torn down.
 */
package parts.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.soltavik.calc.casio.v2.StartTest.picture;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.View;

import com.google.android.gms.ads.AdActivity;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.settings.SettingsActivity;
import com.soltavik.calc.casio.v2.theme.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.util2.ThemeManager;

/**
 * The theme screen shows a full-screen ad when a free user picks a theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeAdTest {
    /** Launcher, Settings, Theme, a Pro theme's page: its button carries a light word on a dark shape. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProButtonCarriesAWord() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        launcher.findViewById(R.id.btn_setting).performClick();
        // Each screen is built from the intent the previous one recorded as started for a result,
        // as a user's taps would start them.
        AppCompatActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(launcher).getNextStartedActivityForResult().intent).setup().visible().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0"))
                .findPreference(settings.getString(R.string.key_pref_change_theme)).performClick();
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().visible().get();
        ((ViewPager) themes.findViewById(R.id.view_pager)).setCurrentItem(ThemeManager.FREE_THEME_COUNT, false);
        shadowOf(Looper.getMainLooper()).idle();
        picture(themes, "theme_pro_button");
        View fab = themes.findViewById(R.id.fab_select);
        // The button is drawn into a bitmap of its laid-out size; native graphics mode gives real
        // pixels to measure.
        Bitmap drawn = Bitmap.createBitmap(fab.getWidth(), fab.getHeight(), Bitmap.Config.ARGB_8888);
        fab.draw(new Canvas(drawn));
        // light starts at 0 and dark at 1, the ends of luminance's range, so the first pixel
        // sampled moves both.
        float light = 0, dark = 1;
        // Samples a 24 by 12 pixel box around the centre, where the word sits. A button 56 pixels
        // wide is scanned from x 16 to 39. A button smaller than the box would make getPixel go
        // out of bounds.
        for (int x = fab.getWidth() / 2 - 12; x < fab.getWidth() / 2 + 12; x++) {
            for (int y = fab.getHeight() / 2 - 6; y < fab.getHeight() / 2 + 6; y++) {
                light = Math.max(light, Color.luminance(drawn.getPixel(x, y)));
                dark = Math.min(dark, Color.luminance(drawn.getPixel(x, y)));
            }
        }
        // A spread above 0.5 needs both a light and a dark pixel in the box; the failure message
        // shows both values.
        assertTrue(light + " on " + dark, light - dark > 0.5f);
    }

    @Test
    public void pickingAThemeShowsTheAdAndClosesAfterIt() {
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        themes.findViewById(R.id.fab_select).performClick();
        // The result code is already set when the ad starts, before the screen finishes.
        assertEquals(31201, shadowOf(themes).getResultCode());
        assertFalse("the screen waits for the ad", themes.isFinishing());
        // The ad activity's intent is read from the application's record of started activities.
        Intent shown = shadowOf(themes.getApplication()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());

        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, shown).setup();
        ad.get().finish();
        // Finishing the ad and taking it through pause, stop and destroy is what lets the theme
        // screen close.
        ad.pause().stop().destroy();
        assertTrue(themes.isFinishing());
    }
}
