package parts.engine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calc.task.AngleCheckTask;

/** The start-up self-check finds degrees applied, so no "wrong_angle_unit" event is logged. */
@RunWith(RobolectricTestRunner.class)
public class AngleCheckTaskTest {

    @Test
    public void degreeSelfCheckPasses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.events.clear();
        assertTrue(new AngleCheckTask(true, context).execute().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(analytics.events.isEmpty());
    }
}
