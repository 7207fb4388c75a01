/*
 * Checks under Robolectric that the exit dialog built around a caller's ad view puts that view in
 * its ad container. Exit must finish the hosting screen, and cancel must leave it open. Each test
 * first attaches an ad group to the view through the ads manager. After either button the view
 * must be left with no parent, so the same view can go into a second dialog.
 */
package parts.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AdsSupportActivity;
import app.ads.AdxAdsManager;
import app.dialog.AdsExitDialog;

import com.soltavik.calc.casio.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExitDialogTest {
    /**
     * An empty subclass gives Robolectric a concrete activity of the ads base type to build.
     */
    public static class AdsScreen extends AdsSupportActivity {
    }

    private AdsExitDialog showDialog(AdsScreen screen, FrameLayout ad) {
        AdsExitDialog dialog = AdsExitDialog.withAdView(ad);
        dialog.show(screen, null);
        // Showing the dialog fragment is queued on the main looper; idling runs it, so getDialog()
        // and its views exist before the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void exitDialogShowsTheAdAndExitClosesTheScreen() {
        AdsScreen screen = Robolectric.buildActivity(AdsScreen.class).setup().get();
        FrameLayout ad = new FrameLayout(screen);
        assertTrue(new AdxAdsManager(screen).attachGroup(ad));
        AdsExitDialog dialog = showDialog(screen, ad);

        ViewGroup container = dialog.getDialog().findViewById(R.id.container_ad);
        assertSame(ad, container.getChildAt(0));
        // The label sits two levels down: the ad view's first child is the attached group, whose
        // first child is the text view.
        TextView placeholder = (TextView) ((ViewGroup) ad.getChildAt(0)).getChildAt(0);
        assertEquals("Ad 300x250", placeholder.getText().toString());

        dialog.getDialog().findViewById(R.id.btn_exit).performClick();
        // The dismissal is posted too, so the looper is idled before checking that the screen is
        // finishing and the ad is detached.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertNull("the shared ad is let go when the dialog goes", ad.getParent());
    }

    @Test
    public void cancelKeepsTheScreenAndTheAdCanShowAgain() {
        AdsScreen screen = Robolectric.buildActivity(AdsScreen.class).setup().get();
        FrameLayout ad = new FrameLayout(screen);
        new AdxAdsManager(screen).attachGroup(ad);
        AdsExitDialog dialog = showDialog(screen, ad);
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertNull(ad.getParent());

        // The same ad view goes into a second dialog, after cancel left it with no parent.
        AdsExitDialog again = showDialog(screen, ad);
        assertSame(ad, ((ViewGroup) again.getDialog().findViewById(R.id.container_ad)).getChildAt(0));
    }
}
