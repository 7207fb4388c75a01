/*
 * Drives the protractor screen and its settings screen under Robolectric as a user would, with a
 * back-facing camera faked before each test. A helper taps at a given offset from the arm's pivot
 * and returns the toolbar title, which is where the angle is shown. One test checks the degree
 * readings after two taps, and that the camera is released on pause and stop and reopened on
 * restart and resume. The other opens the settings for result and switches the angle measure to
 * Radian. It then checks that the choice survives a new settings instance and that the protractor
 * then shows radians.
 */
package parts.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v14.preference.PreferenceFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.tools.protractor.ProtractorActivity;
import com.soltavik.calc.casio.v2.tools.ruler.RulerSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

/** The protractor as a user meets it: opened, touched, its settings opened. */
@RunWith(RobolectricTestRunner.class)
public class ProtractorTest {

    @Before
    public void cameraDevice() {
        // Each test starts with camera permission granted, the camera feature reported and one
        // back camera at index 0, so the activity has a device to open.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    private static String touchAndRead(Activity activity, float dx, float dy) {
        View arm = activity.findViewById(R.id.draw_line);
        float density = activity.getResources().getDisplayMetrics().density;
        int w = arm.getWidth(), h = arm.getHeight();
        // Pivot the taps are measured from. max(w, h) / 2 is integer division, and cy is truncated
        // to int: for a 480x800 view at density 1.0 this gives cx = 400 and cy = 480 - 16 = 464.
        float cx = Math.max(w, h) / 2, cy = (int) (Math.min(w, h) - 16 * density);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make a tap rather than a drag.
        arm.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx + dx, cy + dy, 0));
        arm.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, cx + dx, cy + dy, 0));
        // One draw pass into a throwaway bitmap of the arm's own size happens before the title is
        // read. Bitmap.createBitmap throws for a zero width or height, so the view must already be
        // laid out.
        arm.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void touchMovesTheArmAndTheAngleShows() {
        // setup().visible() lays the views out, so the arm has the nonzero size that touchAndRead
        // needs.
        ActivityController<ProtractorActivity> controller = Robolectric.buildActivity(ProtractorActivity.class).setup().visible();
        ProtractorActivity activity = controller.get();
        assertNotNull(activity.openCamera());
        // 100 px up and left of the pivot must read 45.00 degrees, and 100 px up and right must
        // read 135.00.
        assertEquals("45.00 " + activity.getString(R.string.degree), touchAndRead(activity, -100, -100));
        assertEquals("135.00 " + activity.getString(R.string.degree), touchAndRead(activity, 100, -100));
        // Sent to the background, the screen gives the camera back; in front again, it opens one.
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        // The first camera object is fetched by reflection before pausing, because after resume
        // the field holds the newly opened one.
        controller.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
        Camera again = ReflectionHelpers.getField(controller.restart().resume().get(), "camera");
        assertTrue(again != null && !shadowOf(again).isReleased());
    }

    @Test
    public void settingsOpenAndTheAngleMeasureIsKept() {
        ActivityController<ProtractorActivity> controller = Robolectric.buildActivity(ProtractorActivity.class).setup().visible();
        ProtractorActivity activity = controller.get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_setting));
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The settings item starts RulerSettingsActivity for a result. The captured intent is
        // reused below to build that screen.
        assertEquals(RulerSettingsActivity.class.getName(), opened.getComponent().getClassName());

        RulerSettingsActivity settings = Robolectric.buildActivity(RulerSettingsActivity.class, opened).setup().visible().get();
        PreferenceFragment screen = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content);
        // Defaults before any choice: both rulers and the angle measure show their summaries.
        assertEquals("Centimetre", screen.findPreference("pref_leftruler").getSummary().toString());
        assertEquals("Inch", screen.findPreference("pref_rightruler").getSummary().toString());
        assertEquals("Degree", screen.findPreference("pref_anglemeasure").getSummary().toString());

        // The user taps "Angle measure" and picks "Radian" in its list dialog.
        RecyclerView list = screen.getListView();
        // Adapter position 2 is the third row, the angle measure after the two ruler rows. The
        // looper is idled so the list dialog gets shown.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // List entry 1 is Radian, the second choice.
        shadowOf(dialog.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Radian", screen.findPreference("pref_anglemeasure").getSummary().toString());
        settings.finish();

        // Opened again, the screen keeps the choice; back on the protractor, the angle is in radians.
        RulerSettingsActivity again = Robolectric.buildActivity(RulerSettingsActivity.class, opened).setup().get();
        PreferenceFragment screenAgain = (PreferenceFragment) again.getFragmentManager().findFragmentById(R.id.content);
        assertEquals("Radian", screenAgain.findPreference("pref_anglemeasure").getSummary().toString());
        // Even a cancelled result brings the protractor back to the new unit. The same 45° tap
        // reads 0.79, since π/4 ≈ 0.785 rounds to two places.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals("0.79 " + activity.getString(R.string.radian), touchAndRead(activity, -100, -100));
    }
}
