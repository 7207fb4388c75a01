/*
 * Checks the start-up angle self-check. Run directly with true and the application context, the
 * task's result is true and the analytics instance holds no events. The application's onCreate
 * queues exactly one such task, and running that task gives true.
 */
package parts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import calc.task.AngleCheckTask;

/** The start-up self-check finds degrees applied, so no "wrong_angle_unit" event is logged. */
@RunWith(RobolectricTestRunner.class)
public class AngleCheckTaskTest {

    @Test
    public void degreeSelfCheckPasses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // The events list is cleared first so that entries left by earlier work on the same
        // analytics instance cannot fail the final empty check.
        analytics.events.clear();
        assertTrue(new AngleCheckTask(true, context).execute().get());
        // Idling the main looper runs whatever the task posted back to the main thread, such as
        // its completion step, before the events are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(analytics.events.isEmpty());
    }

    /** The app's start runs the check once, with no key pressed. */
    @Test
    public void appStartRunsTheCheckOnce() throws Exception {
        List<Runnable> started = new ArrayList<>();
        // The executor only records each runnable it receives, so nothing queued during start-up
        // runs until the test runs it by hand.
        ShadowPausedAsyncTask.overrideExecutor(started::add);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(1, started.size());
        started.get(0).run();
        // The cast holds because AsyncTask hands its executor a FutureTask; once that task has
        // run, get returns the task's own result.
        assertEquals(Boolean.TRUE, ((FutureTask<?>) started.get(0)).get());
    }
}
