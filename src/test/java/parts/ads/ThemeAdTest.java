package parts.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.theme.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The theme screen shows a full-screen ad when a free user picks a theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeAdTest {
    @Test
    public void pickingAThemeShowsTheAdAndClosesAfterIt() {
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        themes.findViewById(R.id.fab_select).performClick();
        assertEquals(31201, shadowOf(themes).getResultCode());
        assertFalse("the screen waits for the ad", themes.isFinishing());
        Intent shown = shadowOf(themes.getApplication()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());

        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, shown).setup();
        ad.get().finish();
        ad.pause().stop().destroy();
        assertTrue(themes.isFinishing());
    }
}
